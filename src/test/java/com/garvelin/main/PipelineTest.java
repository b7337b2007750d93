/*
 * Checks that the resources aapt packages can be read in Robolectric, and that every id the
 * generated R.java declares matches the R class on the classpath. The second test parses the
 * generated source with regular expressions and compares each int constant, class by class, by
 * reflection.
 */
package com.garvelin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 资源流水线：aapt 打包的资源经 R.java 的 id 在 Robolectric 里取得到，且两边的 id 一致 */
@RunWith(RobolectricTestRunner.class)
public class PipelineTest {

	@Test
	public void stringResolvesThroughGivenR() {
		assertFalse(RuntimeEnvironment.getApplication().getString(R.string.app_name).isEmpty());
	}

	@Test
	public void aaptIdsEqualRJava() throws Exception {
		// The path is relative, so the test needs to run from the module's root directory.
		String aapt = new String(Files.readAllBytes(Paths.get("target/generated-aapt/com/garvelin/main/R.java")), "UTF-8");
		// The lazy DOTALL body stops at the first newline followed by four spaces and "}", which
		// is where each nested class closes.
		Matcher type = Pattern.compile("static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(aapt);
		int checked = 0;
		while (type.find()) {
			// styleable is skipped.
			if (type.group(1).equals("styleable")) {
				continue;
			}
			Class<?> ours = Class.forName("com.garvelin.main.R$" + type.group(1));
			// Only int fields with lowercase hex values are matched.
			Matcher f = Pattern.compile("int (\\w+)=(0x[0-9a-f]+);").matcher(type.group(2));
			while (f.find()) {
				assertEquals(type.group(1) + "." + f.group(1), Integer.decode(f.group(2)).intValue(), ours.getField(f.group(1)).getInt(null));
				checked++;
			}
		}
		// If the patterns matched nothing, every loop would do nothing and the test would pass
		// without checking anything.
		assertFalse(checked == 0);
	}
}
