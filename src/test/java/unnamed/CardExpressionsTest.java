package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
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
        String card = "{log_id:'c',variables:[{type:'string',name:'who',value:'Ann'},{type:'integer',name:'n',value:4}],"
                + "states:[{state_id:0,div:{type:'container',items:[{type:'text',text:'Hi @{who}'},"
                + "{type:'text',text:\"@{trim(' x ')}@{n * 3 - 1 >= 11}\"},{type:'text',text:'@{n * 3 - 1}'},"
                + "{type:'text',text:'@{nope(n)}'},{type:'text',text:'@{gone}'}]}}]}";
        Activity activity = Robolectric.buildActivity(Div2Activity.class, new Intent().putExtra("json", card)).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        DivViewFacade view = (DivViewFacade) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        ViewGroup texts = (ViewGroup) view.getChildAt(0);
        assertEquals("[Hi Ann, xtrue, 11, , ]", texts(texts));
        assertEquals("[Failed to evaluate [nope(Integer)]. Unknown function name: nope., Failed to evaluate [gone]. Variable 'gone' is missing.]",
                messages(view.errors.errors));
        BindingUtils.setVariable(view, "n", "3", view.resolver);
        BindingUtils.setVariable(view, "who", "Bo", view.resolver);
        assertEquals("[Hi Bo, xfalse, 8, , ]", texts(texts));
    }

    @Test
    public void malformedExpressionsFailToParse() {
        List messages = new ArrayList();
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
            messages.add(((Exception) error).getMessage());
        }
        return messages.toString();
    }
}
