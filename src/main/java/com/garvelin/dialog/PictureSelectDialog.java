/*
 * Shows a full-width sheet pinned to the bottom-left of the screen, built from an inflated layout
 * with four tappable rows and three labels. The constructor inflates the layout, looks up the
 * views and then sizes the window. Two rows close the dialog when tapped; the other rows and the
 * labels are public fields with no listener set here.
 */
package com.garvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvelin.main.R;

public class PictureSelectDialog extends Dialog implements android.view.View.OnClickListener
{
    @Override
    public void onClick(View v) 
    {
        // Both handled ids lead to cancel(); taps on any other view match no case and do nothing.
        int id = v.getId();
        switch(id)
        {
        case R.id.ll_renzhenselector:
        	cancel();
        	break;
        case R.id.ll_cancel:
        	cancel();
        	break;
        }
    }

    private Context context;  
    /**
     * Public so the dialog's holder can reach the rows; only certSelectorLayout and cancelLayout
     * get a listener inside this class.
     */
    public LinearLayout picPhoneLayout,picSelectorLayout,certSelectorLayout,cancelLayout;  
    public TextView picPhoneText,picSelectorText,certSelectorText;  

    public PictureSelectDialog(Context context) 
    {  
        super(context,R.style.dialog);  
        this.context = context;   
        initLayout();  
    }  
    //初始化布局  
    private void initLayout()  
    {  
        View root = LayoutInflater.from(context).inflate(R.layout.hendportrait_dialog, null);  
        this.setContentView(root);  
        
        // Must follow setContentView, because the dialog's findViewById searches the content just
        // set; run earlier, the lookups return null and setting the listeners throws.
        initViews(root);
        
        Window dialogWindow = this.getWindow();  
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);  
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); //设置窗口的内边距  
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  
        lp.width = LayoutParams.MATCH_PARENT;  
        lp.height = LayoutParams.WRAP_CONTENT;  
        dialogWindow.setAttributes(lp); 
        // Taps outside the sheet do not close it, so it closes only through the two handled rows
        // or the back key.
        this.setCanceledOnTouchOutside(false);  
    }
    
    //初始化控件
    private void initViews(View root)
    {
        picPhoneLayout = (LinearLayout) this.findViewById(R.id.ll_picphone);
        picSelectorLayout = (LinearLayout) this.findViewById(R.id.ll_picselector);
        certSelectorLayout = (LinearLayout) this.findViewById(R.id.ll_renzhenselector);
        cancelLayout = (LinearLayout) this.findViewById(R.id.ll_cancel);
        
        picPhoneText = (TextView) this.findViewById(R.id.tv_picphone);
        picSelectorText = (TextView) this.findViewById(R.id.tv_picselector);
        certSelectorText = (TextView) this.findViewById(R.id.tv_renzhenselector);
        
        certSelectorLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
    }
}
