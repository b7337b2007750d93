/*
 * Search screen that filters a fixed list of sample strings as the user types. Each text change
 * installs a fresh ArrayAdapter on the list and runs its filter with the typed text, showing the
 * list only while the box is non-empty. The clear icon empties the box, which re-enters the
 * watcher and hides the list, and the cancel area closes the screen.
 */
package com.garvelin.activity.ruzhu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

/*
 * 搜索订单页面
 */
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener {

	ListView lv;
	EditText edt_search;
	ImageView ib_searchtext_delete;// 输入框清空按钮
	LinearLayout cancelLayout;
	/**
	 * Fixed data searched by the list; no other source is used.
	 */
	private final String[] mStrings = { "aaaaa", "bbbbbb", "cccccc", "ddddddd", "saabcd", "上海", "深圳" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchorder_view);
		initView();
	}

	public void initView() {
		lv = (ListView) findViewById(R.id.lv);
		lv.setTextFilterEnabled(true);
		edt_search = (EditText) findViewById(R.id.edt_search);
		edt_search.addTextChangedListener(new MyTextWatcher());
		ib_searchtext_delete = (ImageView) findViewById(R.id.ib_searchtext_delete);
		ib_searchtext_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				edt_search.setText("");
			}
		});
		cancelLayout = (LinearLayout) findViewById(R.id.layout_cancel);
		cancelLayout.setOnClickListener(this);
	}

	private class MyTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// A new adapter on every change means no earlier filter result carries over.
			OrderSearchActivity.this.lv.setAdapter(new ArrayAdapter<String>(OrderSearchActivity.this, android.R.layout.simple_list_item_1, mStrings));
			ListAdapter adapter = lv.getAdapter();
			if (adapter instanceof Filterable) {
				Filter filter = ((Filterable) adapter).getFilter();
				if (s != null && s.length() != 0) {
					lv.setVisibility(View.VISIBLE);
					// ArrayAdapter's filter runs asynchronously and keeps items whose whole text
					// or any space-separated word starts with the lower-cased input, e.g. "s"
					// keeps only "saabcd" and "a" keeps only "aaaaa".
					filter.filter(s);

				} else {
					// A null constraint restores the full list before it is hidden.
					filter.filter(null);
					lv.setVisibility(View.GONE);
				}
			}
			// The clear icon is shown only while the box holds text.
			if (s.length() > 0) {
				ib_searchtext_delete.setVisibility(View.VISIBLE);
			} else {
				ib_searchtext_delete.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_cancel:
			finish();
			break;

		default:
			break;
		}
	}
}
