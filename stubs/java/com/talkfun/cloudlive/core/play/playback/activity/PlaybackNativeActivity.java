// Stand-in for the live-class SDK's playback player (com.talkfun.cloudlive), a host that is not rebuilt here: a
// plain screen started with the player's extras, showing which lesson it would play.
package com.talkfun.cloudlive.core.play.playback.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class PlaybackNativeActivity extends Activity {
    public static void start(Context context, String liveId, String token, int type, int source, boolean hasRecord) {
        Intent intent = new Intent(context, PlaybackNativeActivity.class)
                .putExtra("liveId", liveId)
                .putExtra("token", token)
                .putExtra("type", type)
                .putExtra("source", source)
                .putExtra("hasRecord", hasRecord);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Playback " + getIntent().getStringExtra("liveId"));
        setContentView(text);
    }
}
