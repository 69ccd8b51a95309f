package unnamed;

import android.transition.AutoTransition;

/** The transition run over a card container's children: fade out, move and resize, fade in. */
public class ViewTransition extends AutoTransition {
}
