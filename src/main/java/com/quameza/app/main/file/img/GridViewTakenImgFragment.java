package com.quameza.app.main.file.img;

/** Tab of FileImgDetailActivity: the downloaded images (saved from WeChat to the phone). */
public class GridViewTakenImgFragment extends GridImgFragment {
    @Override
    public String folder() {
        return "WeiXin";
    }
}
