/*
 * Defines the detail screen's presenter/view pair: the presenter takes an image URL, and the view
 * receives a byte stream followed by a request to hide its loading indicator.
 */
package com.talnovex.meitu.ui.mime.wallpaperDetails;

import com.viterbi.common.base.BasePresenter;

import java.io.InputStream;

public interface WallpaperDetailsContract {
    interface View {
        void getBitmapSuccess(InputStream in);

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void getBitmap(String url);
    }
}
