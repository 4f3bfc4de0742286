package com.quameza.app.main.file.img;

/** Tab of FileImgDetailActivity: the saved images (WeChat's favourites). */
public class GridViewSaveImgFragment extends GridImgFragment {
    @Override
    public String folder() {
        return "favorite";
    }
}
