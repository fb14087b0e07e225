// Stand-in for the cocos2d-x engine's activity, which cannot be had here: the engine is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stands for the surface the engine draws the game on.
        setContentView(new FrameLayout(this));
    }
}
