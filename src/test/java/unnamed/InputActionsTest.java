/*
 * Robolectric tests that launch Div2Activity with a one-state card built from a compact JSON
 * fragment, then check input binding, action beacons and stored values. Beacon URLs in a fragment
 * use the placeholder SRV, which is replaced by the address of a local HTTP server. That server
 * records each request's path and Referer header in hits.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.yandex.divkit.demo.div.Div2Activity;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputActionsTest {
    /**
     * Synchronized because the server's handler threads add to the list while the test thread
     * reads it.
     */
    private final List<String> hits = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Div2Activity showing a card of the div, whose "SRV" is the beacon server the test starts. */
    private DivViewFacade show(String div) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath() + " " + ex.getRequestHeaders().getFirst("Referer"));
            // A response length of -1 sends the 200 status with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        String json = "{log_id:'card',states:[{state_id:0,div:" + div.replace("SRV", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort()) + "}]}";
        ViewGroup root = Robolectric.buildActivity(Div2Activity.class, new Intent().putExtra("json", json)).setup().get().findViewById(android.R.id.content);
        // The card view sits two levels below the activity's content frame: it is the first child
        // of the content's first child.
        return (DivViewFacade) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    @After
    public void stop() {
        // A test can fail before show has started a server.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Waits up to 100 rounds of 50 ms for the hit count to reach count. It asserts nothing itself,
     * so callers check hits afterwards.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 100 && hits.size() < count; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void inputBindsVariableLabelAndMask() throws Exception {
        DivViewFacade card = show("{type:'container',items:[{type:'text',id:'lbl',text:'Sum'},{type:'input',id:'in',hint_text:'Amount',"
                + "text_variable:'sum',mask:{type:'currency',locale:'en-US'},validators:[{type:'regex',pattern:'[0-9,]+',label_id:'lbl',variable:'ok'}]}]}");
        DivTextView input = card.findViewWithTag("in");
        View label = card.findViewWithTag("lbl");
        assertEquals("Amount", input.getHint().toString());
        for (char c : "1234".toCharArray()) {
            input.append(String.valueOf(c));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After 1234 is typed, the currency mask shows "1,234" and the variable holds the same
        // text. The regex validator matches, so ok is true, and while the input is valid the label
        // points at no view (-1).
        assertEquals("1,234 1,234 true -1", input.getText() + " " + card.variables.get("sum") + " " + card.variables.get("ok") + " " + label.getLabelFor());
        // The dot is outside the validator's pattern, so ok turns false and the label is then set
        // to point at the input.
        input.append(".5");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1,234.5 false", card.variables.get("sum") + " " + card.variables.get("ok"));
        assertEquals(input.getId(), label.getLabelFor());
    }

    @Test
    public void tapSendsLogUrlBeacon() throws Exception {
        DivViewFacade card = show("{type:'text',id:'t',text:'Tap',actions:[{log_id:'a',url:'div-action://x'},"
                + "{log_id:'b',log_url:'SRV/tap',referer:'http://card/'}]}");
        card.findViewWithTag("t").performClick();
        await(1);
        // Only the action with a log_url sends a request, and its referer arrives as the Referer
        // header.
        assertEquals(Arrays.asList("/tap http://card/"), hits);
    }

    @Test
    public void visibilityActionFiresOnce() throws Exception {
        DivViewFacade card = show("{type:'text',id:'t',text:'Seen',visibility_actions:[{log_id:'v',log_url:'SRV/seen',visibility_duration:100}]}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(1);
        // A new layout pass and a second wait, plus extra sleep for any late request, must not log
        // the visibility action again. That action carries no referer, hence the null.
        card.findViewWithTag("t").requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(300);
        assertEquals(Arrays.asList("/seen null"), hits);
    }

    @Test
    public void storedValueKeptAndReadBack() throws Exception {
        ContentBridge values = show("{type:'text',text:'x'}").divContext.div2Component.getContentBridge();
        long now = System.currentTimeMillis();
        assertTrue(values.storeValue(new StringValue("who", "Ann"), 60, e -> fail()));
        ValueStore store = (ValueStore) ((LazyValue) values.target).getValue();
        Cursor row = ((StoreDatabase) ((ContentBridge) store.storage.bridge).target).getReadableDatabase()
                .rawQuery("SELECT raw_json_data FROM raw_json WHERE raw_json_id = ?", new String[] {"stored_value_who"});
        assertTrue(row.moveToFirst());
        JSONObject json = new JSONObject(row.getString(0));
        row.close();
        // The expiration is stored in milliseconds, so a lifetime of 60 must give at least now
        // plus 60000.
        assertTrue(json.getLong("expiration_time") >= now + 60000);
        assertEquals("Ann", ContentBridge.parseValue(json, 1, "who").getValue());
    }
}
