/*
 * Shows a swipeable gallery of network images, with one of two data sources chosen by the integer
 * "flag" extra: 3 means a list of StoryPicList items under "imageUrls", each with a caption from
 * getType3, and any other value means a plain list of URL strings under "images". Each source has
 * its own FragmentStatePagerAdapter, which builds one fragment per page. Each fragment asks
 * GarvelinUtil for the 750-size variant of its URL and loads it into a PhotoView. The page-change
 * listener reads the same flag and list fields that onCreate filled, so it updates the "n/total"
 * label and caption for whichever mode was chosen.
 */
package com.garvelin.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvelin.listener.BackListener;
import com.garvelin.main.R;
import com.garvelin.model.StoryPicList;
import com.garvelin.photoview.AlbumViewPager;
import com.garvelin.photoview.PhotoView;
import com.garvelin.util.KqzConstant;
import com.garvelin.util.GarvelinUtil;

import java.util.ArrayList;

public class HousePhotoActivity extends BaseActivity{
    
    private AlbumViewPager pager;
    TextView postion;
    TextView nameText;
    ArrayList<String> images;
    ArrayList<StoryPicList> storyPicList;
    /**
     * Set once in onCreate and consulted again on every page change, so the adapter and the label
     * logic always agree on the mode.
     */
    int flag;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_gallery_activity);
        
        Bundle bundle = getIntent().getExtras();
        // getExtras() must return a bundle here; a missing "flag" key reads as 0, which selects
        // plain-URL mode.
        flag = bundle.getInt("flag");
        pager = (AlbumViewPager) this.findViewById(R.id.gallery_view_pager_gallery);
        postion = (TextView) findViewById(R.id.title_postion);
        nameText = (TextView) findViewById(R.id.image_name_text);
        if(flag == 3){
            storyPicList = (ArrayList<StoryPicList>)bundle.getSerializable("imageUrls");
            pager.setAdapter(new GalleryAdapter1(storyPicList));
            pager.setCurrentItem(0);
            // The label counts from 1, so an empty list shows "1/0".
            postion.setText("1/"+storyPicList.size());
            // Guarded because get(0) on an empty list would throw; with no items the caption keeps
            // its layout default.
            if(storyPicList.size() > 0){
                nameText.setText(storyPicList.get(0).getType3());
            }
        }else{
            images = (ArrayList<String>)bundle.getSerializable("images");
            pager.setAdapter(new GalleryAdapter(images));
            pager.setCurrentItem(0);
            postion.setText("1/"+images.size());
        }
        
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            // arg0 is the zero-based page index, so selecting the third of five pages (arg0 = 2)
            // shows "3/5".
            public void onPageSelected(int arg0) {
                if(flag == 3){
                    postion.setText((arg0+1)+"/"+storyPicList.size());
                    nameText.setText(storyPicList.get(arg0).getType3());
                }else{
                    postion.setText((arg0+1)+"/"+images.size());
                    // Plain URLs carry no caption, so any text is cleared.
                    nameText.setText("");
                }
            }
            
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                
            }
            
            public void onPageScrollStateChanged(int arg0) {
                
            }
            
        });
        
        ImageView backImaView = (ImageView)findViewById(R.id.photo_img_back);
        backImaView.setOnClickListener(new BackListener(this));
    
    }
    
    /**
     * Pager adapter for flag 3; its page count and items come from the StoryPicList list it was
     * given.
     */
    class GalleryAdapter1 extends FragmentStatePagerAdapter{
        private ArrayList<StoryPicList> storyPicList ;
        public GalleryAdapter1(ArrayList<StoryPicList> storyPicList) {
            super(HousePhotoActivity.this.getSupportFragmentManager());
            this.storyPicList = storyPicList;
        }
        
        @Override
        public Fragment getItem(int arg0) {
            // Each page receives only its own StoryPicList, through the fragment's arguments.
            return GalleryFragment1.getInstance(storyPicList.get(arg0));
        }
        
        @Override
        public int getCount() {
            return this.storyPicList.size();
        }
        
    }
    
    /**
     * Pager adapter for plain URL strings; FragmentStatePagerAdapter destroys off-screen page
     * fragments and keeps only their saved state.
     */
    class GalleryAdapter extends FragmentStatePagerAdapter{
        private ArrayList<String> images ;
        public GalleryAdapter(ArrayList<String> images) {
            super(HousePhotoActivity.this.getSupportFragmentManager());
            this.images = images;
        }
        
        @Override
        public Fragment getItem(int arg0) {
            GalleryFragment fragment = new GalleryFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("images", this.images);
            bundle.putString("imageUrl", this.images.get(arg0));
            fragment.setArguments(bundle);
            return fragment;
        }
        
        @Override
        public int getCount() {
            return this.images.size();
        }
        
    }
    
    /**
     * Static nested fragment, so the framework can recreate it from its arguments bundle without
     * an enclosing activity instance.
     */
    public static final class GalleryFragment extends Fragment{
        
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.gallery_view_pager_item, null);
            PhotoView imageView = (PhotoView)view.findViewById(R.id.gallery_view_pager_item_image);
            String imageUrl = getArguments().getString("imageUrl");
            ArrayList<String> images = (ArrayList<String>) getArguments().getSerializable("images");
            // Requests the 750-size variant of the URL before loading, with
            // R.drawable.monkey750_380 passed as the default image.
            imageUrl = GarvelinUtil.getImageSize(imageUrl,KqzConstant.imageSize_750);
            GarvelinUtil.displayNetImage(getActivity(), imageUrl, imageView, R.drawable.monkey750_380);
            return view;
        }
    }
    
    public static final class GalleryFragment1 extends Fragment{
        /**
         * Factory that stores the item in the arguments bundle, so the data survives when the
         * fragment is recreated.
         */
        public static GalleryFragment1 getInstance(StoryPicList storyPicList) {
            GalleryFragment1 fragment = new GalleryFragment1();
            Bundle bundle = new Bundle();
            bundle.putSerializable("storyPicList", storyPicList);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.gallery_view_pager_item, null);
            PhotoView imageView = (PhotoView)view.findViewById(R.id.gallery_view_pager_item_image);
            StoryPicList storyPicList = (StoryPicList) getArguments().getSerializable("storyPicList");
            // getPic_path supplies the URL, which is then sized the same way as in
            // GalleryFragment.
            String imageUrl = storyPicList.getPic_path();
            imageUrl = GarvelinUtil.getImageSize(imageUrl,KqzConstant.imageSize_750);
            GarvelinUtil.displayNetImage(getActivity(), imageUrl, imageView, R.drawable.monkey750_380);
            return view;
        }

       
    }

}
