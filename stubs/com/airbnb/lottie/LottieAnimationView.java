// Stand-in for the Lottie animation view: a plain view, nothing is rendered.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LottieAnimationView extends View {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
