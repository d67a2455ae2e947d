/*
 * Animates four expanding, fading circles, presumably ripples, until the task is cancelled. The
 * background loop only counts steps 1 to 59 and sleeps between them, publishing each step. The
 * UI-thread callbacks do all view work: they show the views before the loop, resize and fade them
 * per step, and hide them on cancel. All four views must already be laid out in a RelativeLayout,
 * because their layout params are cast and reused.
 */
package com.lordalin.es.miwifi.task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

public class WaveLandingResizeAsyncTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Pause in milliseconds between published steps; this sets the speed of the animation.
     */
    private final int waveSleep;

    private final Context context;

    /**
     * genWidth is wave 1's diameter in pixels for the current step.
     */
    int genWidth;
    int genAlpha;

    /**
     * Width in pixels at which a wave becomes fully transparent. The alpha formula uses it as the
     * denominator.
     */
    int maxWidth;

    /**
     * Pixel offset of the waves' common centre from the top of the layout.
     */
    int baseMargin;
    View wave1;
    View wave2;
    View wave3;
    View wave4;
    /**
     * Params objects are captured once and changed in place on every step rather than rebuilt.
     */
    RelativeLayout.LayoutParams wave1Params;
    RelativeLayout.LayoutParams wave2Params;
    RelativeLayout.LayoutParams wave3Params;
    RelativeLayout.LayoutParams wave4Params;

    DisplayMetrics dm;

    public WaveLandingResizeAsyncTask(Context context, View wave1, View wave2, View wave3,View wave4,Integer wavePropagationSleepTime,int baseMarginInDP) {

        this.context = context;
        this.waveSleep= wavePropagationSleepTime;

        this.wave1 = wave1;
        this.wave2 = wave2;
        this.wave3 = wave3;
        this.wave4 = wave4;
        wave1Params = (RelativeLayout.LayoutParams) wave1.getLayoutParams();
        wave2Params = (RelativeLayout.LayoutParams) wave2.getLayoutParams();
        wave3Params = (RelativeLayout.LayoutParams) wave3.getLayoutParams();
        wave4Params = (RelativeLayout.LayoutParams) wave4.getLayoutParams();
        dm = context.getResources().getDisplayMetrics();
        // 80% of the screen width in pixels is treated as a dp value and scaled by density. With
        // widthPixels 1080 and density 2 this gives 864 dp, which becomes 1728 px.
        maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)(dm.widthPixels*0.8), context.getResources().getDisplayMetrics()) ;

        baseMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseMarginInDP, context.getResources().getDisplayMetrics());

    }

    @Override
    protected Void doInBackground(Void... params) {



        // Runs until cancel() is requested. The for loop's break only leaves the current cycle, so
        // the outer check is what ends the task.
        while (true){
            for(int i=1; i<60; i++){

                if(isCancelled()) break;

                // Steps 1 to 59 make one cycle; the next cycle restarts at 1, so wave 1 snaps back
                // to its smallest size.
                publishProgress(i);
                try {
                    // Exceptions thrown while sleeping are ignored, so an interrupt does not stop
                    // the loop; only isCancelled() does.
                    Thread.sleep(this.waveSleep);
                } catch (Exception e) {
                }

            } // end for i

            if(isCancelled()) break;
        } // end while

        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Made visible on the UI thread before the first progress update resizes them.
        wave1.setVisibility(View.VISIBLE);
        wave2.setVisibility(View.VISIBLE);
        wave3.setVisibility(View.VISIBLE);
        wave4.setVisibility(View.VISIBLE);


    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Each step grows wave 1 by 6 dp. With density 2, step 30 gives 180 dp, which is 360 px.
        genWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6, context.getResources().getDisplayMetrics());
        genAlpha = values[0] * 4;

        wave1Params.width = genWidth;
        wave1Params.height = genWidth;

        // The top margin is lowered by half the diameter so the circle's centre stays at
        // baseMargin as it grows.
        wave1Params.setMargins(0,baseMargin-(int)(genWidth*0.5),0,0);
        wave1.setLayoutParams(wave1Params);
        // Alpha falls linearly from 255 to 0 as width approaches maxWidth. With width 360 and
        // maxWidth 1728 it is 255 − 53.1, truncated to 201. Widths past maxWidth are clamped to 0.
        if((int) ((float)wave1Params.width/maxWidth*255) >255) wave1.getBackground().mutate().setAlpha(0);
        else wave1.getBackground().mutate().setAlpha((int) (255 - (float)wave1Params.width/maxWidth*255));
        wave1.requestLayout();

        // Wave 2 leads by 0.25 widthPixels. Once the step size in dp passes 1.5 screen widths the
        // offset becomes -0.75, one full width less, so the wave restarts small.
        if(values[0] * 6>dm.widthPixels*1.5){
            // Subtracting 0.75 widthPixels here, against adding 0.25 below, moves this wave one
            // full screen width back.
            wave2Params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6-(float)(dm.widthPixels*0.75), context.getResources().getDisplayMetrics());
            wave2Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6-(float)(dm.widthPixels*0.75), context.getResources().getDisplayMetrics());

            if((int) ((float)wave2Params.width/maxWidth*255) >255) wave2.getBackground().mutate().setAlpha(0);
            else wave2.getBackground().mutate().setAlpha((int) (255 - (float)wave2Params.width/maxWidth*255));

            wave2Params.setMargins(0,baseMargin-(int)(wave2Params.width*0.5),0,0);
            wave2.setLayoutParams(wave2Params);
            wave2.requestLayout();

        }else{
            // With widthPixels 1080 and step 10, this is 60 + 270 = 330 dp. Wave 2 therefore
            // starts out larger than wave 1.
            wave2Params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6+(float)(dm.widthPixels*0.25), context.getResources().getDisplayMetrics());
            wave2Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6+(float)(dm.widthPixels*0.25), context.getResources().getDisplayMetrics());

            if((int) ((float)wave2Params.width/maxWidth*255) >255) wave2.getBackground().mutate().setAlpha(0);
            else wave2.getBackground().mutate().setAlpha((int) (255 - (float)wave2Params.width/maxWidth*255));

            wave2Params.setMargins(0,baseMargin-(int)(wave2Params.width*0.5),0,0);
            wave2.setLayoutParams(wave2Params);
            wave2.requestLayout();
        }

        // Wave 3 leads by 0.5 widthPixels and drops one width once the step size in dp passes
        // the screen width.
        if(values[0] * 6>dm.widthPixels){
            // Subtracting 0.5 widthPixels here, against adding 0.5 below, is one full screen width
            // of difference.
            wave3Params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6-(float)(dm.widthPixels*0.5), context.getResources().getDisplayMetrics());
            wave3Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6-(float)(dm.widthPixels*0.5), context.getResources().getDisplayMetrics());

            if((int) ((float)wave3Params.width/maxWidth*255) >255) wave3.getBackground().mutate().setAlpha(0);
            else wave3.getBackground().mutate().setAlpha((int) (255 - (float)wave3Params.width/maxWidth*255));

            wave3Params.setMargins(0,baseMargin-(int)(wave3Params.width*0.5),0,0);
            wave3.setLayoutParams(wave3Params);
            wave3.requestLayout();

        }else{
            // With widthPixels 1080 and step 10, this is 60 + 540 = 600 dp.
            wave3Params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6+(float)(dm.widthPixels*0.5), context.getResources().getDisplayMetrics());
            wave3Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6+(float)(dm.widthPixels*0.5), context.getResources().getDisplayMetrics());

            if((int) ((float)wave3Params.width/maxWidth*255) >255) wave3.getBackground().mutate().setAlpha(0);
            else wave3.getBackground().mutate().setAlpha((int) (255 - (float)wave3Params.width/maxWidth*255));

            wave3Params.setMargins(0,baseMargin-(int)(wave3Params.width*0.5),0,0);
            wave3.setLayoutParams(wave3Params);
            wave3.requestLayout();
        }
        // Wave 4 leads by 0.75 widthPixels and drops one width once the step size in dp passes
        // half the screen width.
        if(values[0] * 6>dm.widthPixels*0.5){
            // Subtracting 0.25 widthPixels here, against adding 0.75 below, restarts wave 4 one
            // screen width smaller.
            wave4Params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6-(float)(dm.widthPixels*0.25), context.getResources().getDisplayMetrics());
            wave4Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6-(float)(dm.widthPixels*0.25), context.getResources().getDisplayMetrics());

            if((int) ((float)wave4Params.width/maxWidth*255) >255) wave4.getBackground().mutate().setAlpha(0);
            else wave4.getBackground().mutate().setAlpha((int) (255 - (float)wave4Params.width/maxWidth*255));

            wave4Params.setMargins(0,baseMargin-(int)(wave4Params.width*0.5),0,0);
            wave4.setLayoutParams(wave4Params);
            wave4.requestLayout();

        }else{
            // With widthPixels 1080 and step 10, this is 60 + 810 = 870 dp. The largest ring is
            // often past maxWidth and fully transparent.
            wave4Params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6+(float)(dm.widthPixels*0.75), context.getResources().getDisplayMetrics());
            wave4Params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values[0] * 6+(float)(dm.widthPixels*0.75), context.getResources().getDisplayMetrics());

            if((int) ((float)wave4Params.width/maxWidth*255) >255) wave4.getBackground().mutate().setAlpha(0);
            else wave4.getBackground().mutate().setAlpha((int) (255 - (float)wave4Params.width/maxWidth*255));

            wave4Params.setMargins(0,baseMargin-(int)(wave4Params.width*0.5),0,0);
            wave4.setLayoutParams(wave4Params);
            wave4.requestLayout();
        }

    }

    @Override
    protected void onCancelled() {
        // Runs on the UI thread after cancel(). Hiding the views clears whatever frame the last
        // progress update left.
        wave1.setVisibility(View.GONE);
        wave2.setVisibility(View.GONE);
        wave3.setVisibility(View.GONE);
        wave4.setVisibility(View.GONE);
        super.onCancelled();
    }
}
