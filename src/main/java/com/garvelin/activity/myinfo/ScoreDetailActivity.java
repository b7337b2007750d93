/*
 * A rating screen with five rows of five check boxes, each row paired with one label. Tapping a
 * box checks it and every box before it in its row, clears the boxes after it, and sets the row's
 * label to the matching word. intView groups the boxes into per-row lists and tags each box with
 * its row number. onClick reads that tag to choose the row list and label, then passes them to
 * setCheckBox. The back button only closes the screen.
 */
package com.garvelin.activity.myinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.activity.BaseActivity;
import com.garvelin.main.R;

import java.util.ArrayList;

public class ScoreDetailActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * All 25 boxes in row order: indices 0-4 are row 0, 5-9 row 1, and so on up to row 4.
	 */
	CheckBox[] checkBoxs;
	/**
	 * One label per row, indexed by the same row number stored in each box's tag.
	 */
	TextView[] txts;
	/**
	 * Per-row lists of five boxes, in the same left-to-right order as checkBoxs; setCheckBox finds
	 * a box's position in its row by its index here.
	 */
	ArrayList<ArrayList<CheckBox>> checkLists;
	/**
	 * Label for each position in a row. The index is the tapped box's position, 0-4, so this array
	 * must have as many entries as a row has boxes.
	 */
	String[] str = {"失望", "不满", "一般", "满意", "惊喜"};

	private ImageView img_back;
	private TextView txt_title;

	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoredatail);
		intView();
	}


	private void intView() {
		txt_title = (TextView) findViewById(R.id.header_title);
		txt_title.setText(getResources().getString(R.string.scoredetail));
		img_back = (ImageView) findViewById(R.id.img_back);
		
		checkBoxs = new CheckBox[25];
		txts = new TextView[5];
		checkLists = new ArrayList<ArrayList<CheckBox>>(); 

		checkBoxs[0] = (CheckBox) findViewById(R.id.score_check1);
		checkBoxs[1] = (CheckBox) findViewById(R.id.score_check2);	
		checkBoxs[2] = (CheckBox) findViewById(R.id.score_check3);
		checkBoxs[3] = (CheckBox) findViewById(R.id.score_check4);
		checkBoxs[4] = (CheckBox) findViewById(R.id.score_check5);

		checkBoxs[5] = (CheckBox) findViewById(R.id.score_check6);
		checkBoxs[6] = (CheckBox) findViewById(R.id.score_check7);	
		checkBoxs[7] = (CheckBox) findViewById(R.id.score_check8);
		checkBoxs[8] = (CheckBox) findViewById(R.id.score_check9);
		checkBoxs[9] = (CheckBox) findViewById(R.id.score_check10);
		
		checkBoxs[10] = (CheckBox) findViewById(R.id.score_check11);
		checkBoxs[11] = (CheckBox) findViewById(R.id.score_check12);	
		checkBoxs[12] = (CheckBox) findViewById(R.id.score_check13);
		checkBoxs[13] = (CheckBox) findViewById(R.id.score_check14);
		checkBoxs[14] = (CheckBox) findViewById(R.id.score_check15);
		
		checkBoxs[15] = (CheckBox) findViewById(R.id.score_check16);
		checkBoxs[16] = (CheckBox) findViewById(R.id.score_check17);	
		checkBoxs[17] = (CheckBox) findViewById(R.id.score_check18);
		checkBoxs[18] = (CheckBox) findViewById(R.id.score_check19);
		checkBoxs[19] = (CheckBox) findViewById(R.id.score_check20);
		
		checkBoxs[20] = (CheckBox) findViewById(R.id.score_check21);
		checkBoxs[21] = (CheckBox) findViewById(R.id.score_check22);	
		checkBoxs[22] = (CheckBox) findViewById(R.id.score_check23);
		checkBoxs[23] = (CheckBox) findViewById(R.id.score_check24);
		checkBoxs[24] = (CheckBox) findViewById(R.id.score_check25);
		
		txts[0] = (TextView) findViewById(R.id.line1_txt);
		txts[1] = (TextView) findViewById(R.id.line2_txt);	
		txts[2] = (TextView) findViewById(R.id.line3_txt);
		txts[3] = (TextView) findViewById(R.id.line4_txt);
		txts[4] = (TextView) findViewById(R.id.line5_txt);
		
		// Starts null, but i = 0 passes the i % 5 test, so a list exists before the first add.
		ArrayList<CheckBox> boxlist = null;
		for (int i = 0; i < checkBoxs.length; i++) {
			CheckBox box = checkBoxs[i];
			
			if (i % 5 == 0) {
				boxlist = new ArrayList<CheckBox>();
				checkLists.add(boxlist);
			}
			
			// The row number becomes the tag. For example, box 12 gets 12 / 5 = 2, which selects
			// checkLists.get(2) and txts[2].
			box.setTag(i / 5);
			box.setOnClickListener(this);
			boxlist.add(box);
		}
		
		img_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.img_back:
			finish();
			// the back button carries no row tag
			return;

		default:
			break;
		}
		
		// Every other view given this listener is a row check box, and its tag is the Integer row
		// set in intView.
		int index = (Integer)v.getTag();
		setCheckBox(checkLists.get(index), (CheckBox)v, index);
	}
	
	private void setCheckBox(ArrayList<CheckBox> boxlist, CheckBox box, int index) {
		// Position of the tapped box within its row, 0-4, used both for the fill loop and as the
		// index into str.
		int num = boxlist.indexOf(box);

		// Tapping position 3 checks 0-3 and clears 4. Because the tapped box is set checked again
		// here after its own click toggle, tapping the highest checked box cannot clear the row.
		for (int i = 0; i < boxlist.size(); i++) {
			CheckBox checkBox = boxlist.get(i);
			if (i <= num) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
		}
		
		TextView txt = txts[index];
		txt.setText(str[num]);
		// Positions 2-4 put the label into selected state and positions 0-1 clear it, so a
		// drawable or colour selector can tell middling-or-better scores apart.
		if (num >= 2) {
			txt.setSelected(true);
		} else {
			txt.setSelected(false);
		}
	}
	
}
