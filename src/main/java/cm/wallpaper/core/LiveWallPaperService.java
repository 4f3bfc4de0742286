/*
 * A live wallpaper whose engine paints the whole surface in one fixed colour each time the surface
 * changes size or format.
 */
package cm.wallpaper.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/** The app's live wallpaper: it fills the screen with one colour. */
public class LiveWallPaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                super.onSurfaceChanged(holder, format, width, height);
                Canvas canvas = holder.lockCanvas();
                // lockCanvas returns null when the surface is not ready, and then nothing is drawn
                // this time.
                if (canvas == null) return;
                canvas.drawColor(Color.rgb(27, 42, 78));
                holder.unlockCanvasAndPost(canvas);
            }
        };
    }
}
