package unnamed;

import static org.junit.Assert.*;
import static unnamed.VideoTest.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDivTest {
    @Test
    public void videoDivAndCustomVideoPlayAndPreloadIntoCache() throws Exception {
        File dir = Files.createTempDirectory("vd").toFile();
        File[] clips = {new File(dir, "a.mp4"), new File(dir, "b.mp4"), new File(dir, "c.mp4")};
        for (File clip : clips) {
            Files.write(clip.toPath(), mp4());
        }
        String card = "{card:{log_id:'v',states:[{state_id:0,div:{type:'container',items:[{type:'video',autostart:true,"
                + "video_sources:[{url:'" + clips[0] + "'},{url:'" + clips[1] + "'}],end_actions:[{log_id:'end',log_url:'http://log/end'}]},"
                + "{type:'custom',custom_type:'custom_video',custom_props:{url:'" + clips[2] + "',id:'d1'}}]}}]}}";
        Activity screen = Robolectric.buildActivity(com.yandex.divkit.demo.div.Div2Activity.class, new Intent().putExtra("json", card)).setup().get();
        DivViewFacade divView = (DivViewFacade) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int[] beacons = {0};
        divView.divContext.div2Component.getComponentBinder().componentState.executorBinder.third = new AnalyticsCollector(null, null,
                new BeaconSender(() -> { beacons[0]++; return null; }, true, false), false, false, false);
        ViewGroup video = (ViewGroup) ((ViewGroup) divView.getChildAt(0)).getChildAt(0);
        PlaybackPlayer player = ((PlayerView) video.getChildAt(0)).player;
        VideoPreloader preloader = (VideoPreloader) PreloaderHolder.videoPreloader.getValue();
        PlayerHolder custom = preloader.findViewModelById("d1");
        // Both play; the custom video's file is preloaded into the cache.
        idleUntil(() -> player.getPlayWhenReady() && custom.getPlayer().getPlayWhenReady() && preloader.getDataSourceFactory().cache.getFile(clips[2].toString()) != null);
        assertEquals(View.INVISIBLE, video.getChildAt(1).getVisibility());
        main().idleFor(Duration.ofSeconds(3));
        assertEquals(PlaybackPlayer.STATE_ENDED, player.getPlaybackState());
        assertEquals(PlaybackPlayer.STATE_ENDED, custom.getPlayer().getPlaybackState());
        assertEquals(1, beacons[0]);
        // Shown again with its file gone, the custom video is unbound and its new player reads the cache.
        clips[2].delete();
        divView.setData(divView.divData, divView.dataTag);
        assertEquals(PlaybackPlayer.STATE_IDLE, custom.getPlayer().getPlaybackState());
        PlayerHolder again = preloader.findViewModelById("d1");
        idleUntil(() -> again.getPlayer().getPlaybackState() == PlaybackPlayer.STATE_READY);
        assertNotSame(custom, again);
    }
}
