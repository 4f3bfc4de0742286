package com.quameza.app.main.file.img;

/** Tab of FileImgDetailActivity: the viewed images (WeChat's image cache). */
public class GridViewChatImgFragment extends GridImgFragment {
    @Override
    public String folder() {
        return "image2";
    }
}
