/*
 * Looks up the card name text, the right-hand icon and the row layout of one card-type item once,
 * so an adapter can keep this holder instead of repeating findViewById.
 */
package com.garvelin.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvelin.main.R;

public class CardTypeViewHolder {

	public TextView cardName;
	public ImageView rightIcon;
	public RelativeLayout cardLayout;

	public CardTypeViewHolder(View rootView){

		cardName = (TextView)rootView.findViewById(R.id.txt_card);
		rightIcon = (ImageView)rootView.findViewById(R.id.img_right);
		cardLayout = (RelativeLayout)rootView.findViewById(R.id.layout_itemCardType);

	}

}
