/*
 * Loads a card holding a video div and a custom video into Div2Activity and checks two effects.
 * The video's preparing action sends a beacon to a loopback server. The custom video's file, once
 * in the preloader's cache, still plays after the file is deleted. idleUntil polls between steps
 * so background work can finish.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.VideoTest.*;

import android.content.Intent;
import android.view.ViewGroup;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDivTest {
    @Test
    public void videoDivBeaconsAndCustomVideoPlaysFromThePreloadCache() throws Exception {
        // Synchronized because the handler runs on the server's thread while the test thread polls
        // its size.
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            // A length of -1 sends headers with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        File dir = Files.createTempDirectory("vd").toFile();
        File[] clips = {new File(dir, "a.mp4"), new File(dir, "c.mp4")};
        for (File clip : clips) {
            // Both clips get the same MP4 bytes from VideoTest.
            Files.write(clip.toPath(), mp4());
        }
        // The card is lenient JSON with unquoted keys and single quotes. The local file paths
        // serve as video URLs, and the beacon URL carries the server's port.
        String card = "{card:{log_id:'v',states:[{state_id:0,div:{type:'container',items:[{type:'video',video_sources:[{url:'" + clips[0]
                + "'}],preparing_actions:[{log_id:'p',log_url:'http://127.0.0.1:" + server.getAddress().getPort() + "/prep'}]},"
                + "{type:'custom',custom_type:'custom_video',custom_props:{url:'" + clips[1] + "',id:'d1'}}]}}]}}";
        ViewGroup root = Robolectric.buildActivity(com.yandex.divkit.demo.div.Div2Activity.class, new Intent().putExtra("json", card))
                .setup().get().findViewById(android.R.id.content);
        // The div view is the first child of the content root's first child.
        DivViewFacade divView = (DivViewFacade) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        // The video div's preparing action reaches the beacon server through the app's collector.
        idleUntil(() -> hits.size() == 1);
        assertEquals("/prep", hits.get(0));
        server.stop(0);
        // The custom video's file is preloaded into the app's cache; shown again with the file gone, its new player reads the cache.
        VideoPreloader preloader = (VideoPreloader) PreloaderHolder.videoPreloader.getValue();
        PlayerHolder custom = preloader.findViewModelById("d1");
        // Waits until the cache holds an entry keyed by the clip path before the file is deleted;
        // otherwise the replay would have nothing to read.
        idleUntil(() -> preloader.getDataSourceFactory().cache.getFile(clips[1].toString()) != null);
        clips[1].delete();
        // Setting the same data again rebuilds the views, which creates a new player for id d1.
        divView.setData(divView.divData, divView.dataTag);
        PlayerHolder again = preloader.findViewModelById("d1");
        idleUntil(() -> again.getPlayer().getPlaybackState() == PlaybackPlayer.STATE_READY);
        // A different holder proves playback came from a new player rather than the original one.
        assertNotSame(custom, again);
    }
}
