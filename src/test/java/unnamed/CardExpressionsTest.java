/*
 * Robolectric tests that load DivKit card JSON into Div2Activity and read back the rendered views,
 * the card's variables and its error log. The show helper starts the activity with the card and
 * returns the DivViewFacade, whose variables, resolver and error collector the tests inspect.
 * Expression results are checked both on first layout and after BindingUtils.setVariable or typing
 * into inputs. A final test parses malformed expressions directly and records each reported reason
 * and position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.divkit.demo.div.Div2Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardExpressionsTest {

    @Test
    public void cardTextsFollowTheirVariablesAndFailuresAreLogged() {
        // With n = 4, n * 3 - 1 gives 11, and 11 >= 11 is true, so the second text is trim(' x '),
        // which is "x", followed by "true". After n becomes 3, the same expressions give 8 and
        // false.
        String card = "{log_id:'c',variables:[{type:'string',name:'who',value:'Ann'},{type:'integer',name:'n',value:4}],"
                + "states:[{state_id:0,div:{type:'container',items:[{type:'text',text:'Hi @{who}'},"
                + "{type:'text',text:\"@{trim(' x ')}@{n * 3 - 1 >= 11}\"},{type:'text',text:'@{n * 3 - 1}'},"
                + "{type:'text',text:'@{nope(n)}'},{type:'text',text:'@{gone}'}]}}]}";
        DivViewFacade view = show(card);
        ViewGroup texts = (ViewGroup) view.getChildAt(0);
        // Texts whose expression fails are left empty, and each failure is logged once in order.
        assertEquals("[Hi Ann, xtrue, 11, , ]", texts(texts));
        assertEquals("[Failed to evaluate [nope(Integer)]. Unknown function name: nope., Failed to evaluate [gone]. Variable 'gone' is missing.]",
                messages(view.errors.errors));
        BindingUtils.setVariable(view, "n", "3", view.resolver);
        BindingUtils.setVariable(view, "who", "Bo", view.resolver);
        // The same view group is read again, so the bound texts are updated in place rather than
        // rebuilt.
        assertEquals("[Hi Bo, xfalse, 8, , ]", texts(texts));
    }

    @Test
    public void cardHasOneErrorLogUnderItsTagAndOnlyItsOwnVariables() {
        DivViewFacade view = show("{log_id:'c',states:[{state_id:0,div:{type:'container',items:"
                + "[{type:'text',text:'@{gone}'},{type:'input',validators:[{type:'regex',pattern:'x',label_id:'none',variable:'ok'}]}]}}]}");
        ((TextView) ((ViewGroup) view.getChildAt(0)).getChildAt(1)).append("1");
        // Runs the work posted to the main thread, including validation of the typed text, before
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Failed to evaluate [gone]. Variable 'gone' is missing., Can't find label with id 'none']",
                messages(view.errors.errors));
        // New data under the same tag leaves no variables and no errors behind from the previous
        // card.
        view.setData(new DivData("e", null), view.dataTag);
        assertEquals("{} []", view.variables + " " + view.errors.errors);
    }

    @Test
    public void inputWritesItsVariableAfterTheVariableChanged() {
        TextView input = (TextView) show("{log_id:'c',variables:[{type:'string',name:'who',value:'Ann'}],states:[{state_id:0,div:{type:'input',text_variable:'who'}}]}").getChildAt(0);
        input.setText("Bob");
        // Setting the text back to its first value must still write it, so the variable ends up as
        // "Ann" and not "Bob".
        input.setText("Ann");
        assertEquals("Ann", ((DivViewFacade) input.getParent()).variables.get("who"));
    }

    @Test
    public void inputTextOfAnotherTypeIsLoggedAndLeavesTheVariable() {
        DivViewFacade view = show("{log_id:'c',variables:[{type:'integer',name:'n',value:4}],states:[{state_id:0,div:{type:'input',text_variable:'n'}}]}");
        ((TextView) view.getChildAt(0)).setText("abc");
        // The text cannot be parsed as an integer, so the parse failure is logged and n keeps its
        // value of 4.
        assertEquals("4 [For input string: \"abc\"]", view.variables.get("n") + " " + messages(view.errors.errors));
    }

    @Test
    public void numberInputKeepsTheTextTypedKeyByKey() {
        DivViewFacade view = show("{log_id:'c',variables:[{type:'number',name:'x',value:1.5}],states:[{state_id:0,div:{type:'input',text_variable:'x'}}]}");
        TextView input = (TextView) view.getChildAt(0);
        input.setText("");
        for (char c : "2.5".toCharArray()) {
            // Typing one key at a time passes through the intermediate text "2.", which must stay
            // as typed and not be reformatted while the user is still entering the number.
            input.append(String.valueOf(c));
        }
        assertEquals("2.5 2.5", input.getText() + " " + view.variables.get("x"));
        BindingUtils.setVariable(view, "x", "7", view.resolver);
        // A number variable set from "7" is written back to the input as "7.0".
        assertEquals("7.0", input.getText().toString());
    }

    @Test
    public void malformedExpressionsFailToParse() {
        List messages = new ArrayList();
        // Positions count from zero over the whole string: in "@{1 +}" the '}' at index 5 is where
        // a value was expected, and in "a @{b" the text ends at index 5 without a closing '}'.
        for (String bad : new String[] {"@{1 +}", "@{(1}", "@{'open}", "@{1 2}", "@{f(1,}", "a @{b", "@{1 = 1}"}) {
            try {
                ExpressionParser.parse(bad);
            } catch (EvaluationException e) {
                messages.add(e.reason);
            }
        }
        assertEquals("[Expected a value at 5., Expected ')' at 4., Expected ''' at 8., Expected '}' at 4., Expected a value at 6., "
                + "Expected '}' at 5., Expected '}' at 4.]", messages.toString());
    }

    /** The card view Div2Activity shows for the card's JSON. */
    private static DivViewFacade show(String card) {
        // The card JSON goes in through the "json" extra, and setup runs the activity through
        // creation and resume, so the view is laid out before the tests read it.
        Activity activity = Robolectric.buildActivity(Div2Activity.class, new Intent().putExtra("json", card)).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The facade is the first child of the first child of the content frame.
        return (DivViewFacade) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static String texts(ViewGroup group) {
        List texts = new ArrayList();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts.toString();
    }

    private static String messages(List errors) {
        List messages = new ArrayList();
        for (Object error : errors) {
            // Every logged error is read as an Exception and reduced to its message.
            messages.add(((Exception) error).getMessage());
        }
        return messages.toString();
    }
}
