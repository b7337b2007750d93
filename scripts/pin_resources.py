#!/usr/bin/env python3
"""Writes res/values/ids.xml (every R.id) and res/values/public.xml (every resource in res/ pinned to the value R.java gives it).
Run from the project root after adding a resource; a resource that R.java lacks is reported and must be added to R.java first."""
import os, re, sys, xml.etree.ElementTree as ET

RES = 'src/main/res'
r = {}
cur = None
for line in open('src/main/java/com/garvelin/main/R.java', encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m.group(1)
        continue
    m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-f]+);', line)
    if m:
        r[(cur, m.group(1))] = m.group(2)

with open(os.path.join(RES, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(r):
        if t == 'id':
            f.write('    <item type="id" name="%s"/>\n' % n)
    f.write('</resources>\n')

found = set()
TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'declare-styleable': None}
for d in sorted(os.listdir(RES)):
    t = d.split('-')[0]
    for fn in sorted(os.listdir(os.path.join(RES, d))):
        if t != 'values':
            found.add((t, os.path.splitext(fn.split('.')[0])[0]))
            continue
        if fn in ('public.xml', 'ids.xml'):
            continue
        for e in ET.parse(os.path.join(RES, d, fn)).getroot():
            typ = e.get('type') if e.tag == 'item' else TAGS.get(e.tag, e.tag)
            if typ:
                found.add((typ, e.get('name')))
missing = [k for k in found if (k[0], k[1].replace('.', '_')) not in r]
if missing:
    sys.exit('not in R.java: %s' % sorted(missing))
with open(os.path.join(RES, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for t, n in sorted(found | {k for k in r if k[0] == 'id'}):
        f.write('    <public type="%s" name="%s" id="%s"/>\n' % (t, n, r[(t, n.replace('.', '_'))]))
    f.write('</resources>\n')
