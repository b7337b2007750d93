/*
 * Holds a room's story as a small Serializable bean: a title, the text field fjgs and a list of
 * StoryPicList entries.
 */
package com.garvelin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseStory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed as ArrayList rather than List, so setStoryPicList accepts only ArrayList instances; a
     * caller holding another List must copy it first.
     */
    private ArrayList<StoryPicList> storyPicList;

    private String storyTitle;
    private String fjgs;

    public ArrayList<StoryPicList> getStoryPicList() {
        return storyPicList;
    }

    public void setStoryPicList(ArrayList<StoryPicList> storyPicList) {
        this.storyPicList = storyPicList;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public String getFjgs() {
        return fjgs;
    }

    public void setFjgs(String fjgs) {
        this.fjgs = fjgs;
    }

}
