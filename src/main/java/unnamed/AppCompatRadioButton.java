/*
 * A RadioButton that adds support tinting for its background, its button drawable and its compound
 * drawables, plus emoji handling for its text, each handed to a helper object. The constructor
 * builds the helpers in a fixed order and lets each read the same XML attributes and default
 * style. After that, the overridden setters pass every change to the matching helper and ask it to
 * reapply its tint. RadioButton's own constructor can call the overridden methods before the final
 * helper fields are assigned, so those methods check the fields for null, while the emoji helper
 * is created lazily on first use.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import android.R;

public class AppCompatRadioButton extends RadioButton implements TintableCompoundDrawables {
  /**
   * The three final helpers stay null until the constructor body assigns them, so any override
   * reached from the superclass constructor must tolerate null.
   */
  public final BackgroundTintHelper backgroundHelper;
  public final ButtonTintHelper buttonHelper;
  public final TextViewHelper compoundDrawablesHelper;
  /**
   * Not final and filled on demand by getEmojiTextViewHelper, which lets setFilters and setAllCaps
   * work even when they are called before the constructor body runs.
   */
  public EmojiHelper emojiTextViewHelper;

  /**
   * Passes radioButtonStyle as the default style to the superclass and to every helper's
   * loadFromAttributes, so all of them read attributes against the same style; the button helper
   * loads first, then the background, compound-drawable and emoji helpers.
   */
  public AppCompatRadioButton(Context context, AttributeSet attrs) {
    super(context, attrs, R.attr.radioButtonStyle);
    ContextChecks.check(context);
    ThemeChecks.check(this, getContext());
    ButtonTintHelper helper = new ButtonTintHelper(this);
    buttonHelper = helper;
    helper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    BackgroundTintHelper backgroundHelper2 = new BackgroundTintHelper(this);
    backgroundHelper = backgroundHelper2;
    backgroundHelper2.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    TextViewHelper compoundDrawablesHelper2 = new TextViewHelper(this);
    compoundDrawablesHelper = compoundDrawablesHelper2;
    compoundDrawablesHelper2.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    // Uses the lazy getter rather than a new instance, because a superclass call to setFilters or
    // setAllCaps may already have created the helper.
    getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
  }

  /**
   * Creates the helper on the first call and returns that same instance afterwards.
   */
  private EmojiHelper getEmojiTextViewHelper() {
    if (emojiTextViewHelper == null) {
      emojiTextViewHelper = new EmojiHelper(this);
    }
    return emojiTextViewHelper;
  }

  @Override
  public final void drawableStateChanged() {
    // A state change such as checking the button can select a different colour from a
    // ColorStateList, so both tints are reapplied after the superclass updates the drawable state;
    // the null checks cover calls made during superclass construction.
    super.drawableStateChanged();
    BackgroundTintHelper backgroundHelper2 = backgroundHelper;
    if (backgroundHelper2 != null) {
      backgroundHelper2.applySupportBackgroundTint();
    }
    TextViewHelper compoundDrawablesHelper2 = compoundDrawablesHelper;
    if (compoundDrawablesHelper2 != null) {
      compoundDrawablesHelper2.applyCompoundDrawablesTints();
    }
  }

  @Override
  public int getCompoundPaddingLeft() {
    // The superclass padding is returned unchanged whether or not the button helper exists.
    int compoundPaddingLeft = super.getCompoundPaddingLeft();
    ButtonTintHelper helper = buttonHelper;
    if (helper == null) {
      return compoundPaddingLeft;
    }
    helper.getClass();
    return compoundPaddingLeft;
  }

  /**
   * Returns null while no background helper exists, otherwise whatever the helper reports.
   */
  public ColorStateList getSupportBackgroundTintList() {
    BackgroundTintHelper helper = this.backgroundHelper;
    if (helper != null) {
      return helper.getSupportBackgroundTintList();
    }
    return null;
  }

  public PorterDuff.Mode getSupportBackgroundTintMode() {
    BackgroundTintHelper helper = this.backgroundHelper;
    if (helper != null) {
      return helper.getSupportBackgroundTintMode();
    }
    return null;
  }

  /**
   * Reads the helper's stored list directly, so null means either that there is no helper or that
   * no list is stored.
   */
  public ColorStateList getSupportButtonTintList() {
    ButtonTintHelper helper = this.buttonHelper;
    if (helper != null) {
      return helper.buttonTintList;
    }
    return null;
  }

  public PorterDuff.Mode getSupportButtonTintMode() {
    ButtonTintHelper helper = this.buttonHelper;
    if (helper != null) {
      return helper.buttonTintMode;
    }
    return null;
  }

  /**
   * There is no null check here, so this accessor and the other compound-drawable tint methods
   * assume construction has finished.
   */
  public ColorStateList getSupportCompoundDrawablesTintList() {
    return this.compoundDrawablesHelper.getCompoundDrawableTintList();
  }

  public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
    return this.compoundDrawablesHelper.getCompoundDrawableTintMode();
  }

  @Override
  public void setAllCaps(boolean z) {
    super.setAllCaps(z);
    // Both the superclass and the emoji helper get the flag, so the helper sees the same caps
    // setting as the text.
    getEmojiTextViewHelper().setAllCaps(z);
  }

  @Override
  public void setBackgroundDrawable(Drawable drawable) {
    // The helper is notified only after the superclass has stored the new drawable, so it acts on
    // the drawable now in place.
    super.setBackgroundDrawable(drawable);
    BackgroundTintHelper helper = this.backgroundHelper;
    if (helper != null) {
      helper.onSetBackgroundDrawable();
    }
  }

  @Override
  public void setBackgroundResource(int i) {
    super.setBackgroundResource(i);
    BackgroundTintHelper helper = this.backgroundHelper;
    if (helper != null) {
      helper.onSetBackgroundResource(i);
    }
  }

  @Override
  public void setButtonDrawable(int i) {
    // Turns the resource id into a Drawable and goes through the Drawable overload, so the button
    // tint logic also runs on this path.
    setButtonDrawable(ConnectivityProvider.getDrawable(getContext(), i));
  }

  @Override
  public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
    // Reapplying right after the superclass stores the drawables gives the newly set drawables the
    // current compound tint.
    super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
    TextViewHelper compoundDrawablesHelper2 = this.compoundDrawablesHelper;
    if (compoundDrawablesHelper2 != null) {
      compoundDrawablesHelper2.applyCompoundDrawablesTints();
    }
  }

  @Override
  public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
    super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
    TextViewHelper compoundDrawablesHelper2 = this.compoundDrawablesHelper;
    if (compoundDrawablesHelper2 != null) {
      compoundDrawablesHelper2.applyCompoundDrawablesTints();
    }
  }

  public void setEmojiCompatEnabled(boolean z) {
    getEmojiTextViewHelper().setEnabled(z);
  }

  @Override
  public void setFilters(InputFilter[] inputFilterArr) {
    // The superclass receives whatever array the emoji helper returns for the input, which may
    // differ from inputFilterArr.
    super.setFilters(getEmojiTextViewHelper().getFilters(inputFilterArr));
  }

  public void setSupportBackgroundTintList(ColorStateList colorStateList) {
    BackgroundTintHelper helper = this.backgroundHelper;
    if (helper != null) {
      helper.setSupportBackgroundTintList(colorStateList);
    }
  }

  public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
    BackgroundTintHelper helper = this.backgroundHelper;
    if (helper != null) {
      helper.setSupportBackgroundTintMode(mode);
    }
  }

  public void setSupportButtonTintList(ColorStateList colorStateList) {
    ButtonTintHelper helper = this.buttonHelper;
    if (helper != null) {
      // Stores the list and marks that a button tint was supplied, even when the list is null,
      // then reapplies the tint at once.
      helper.buttonTintList = colorStateList;
      helper.hasButtonTint = true;
      helper.applyButtonTint();
    }
  }

  public void setSupportButtonTintMode(PorterDuff.Mode mode) {
    ButtonTintHelper helper = this.buttonHelper;
    if (helper != null) {
      helper.buttonTintMode = mode;
      helper.hasButtonTintMode = true;
      helper.applyButtonTint();
    }
  }

  @Override
  public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
    // The new list takes effect only through the apply call that follows it.
    this.compoundDrawablesHelper.setCompoundDrawableTintList(colorStateList);
    this.compoundDrawablesHelper.applyCompoundDrawablesTints();
  }

  @Override
  public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
    this.compoundDrawablesHelper.setCompoundDrawableTintMode(mode);
    this.compoundDrawablesHelper.applyCompoundDrawablesTints();
  }

  @Override
  public void setButtonDrawable(Drawable drawable) {
    super.setButtonDrawable(drawable);
    ButtonTintHelper helper = this.buttonHelper;
    if (helper != null) {
      // The flag alternates. A call that finds it false sets it to true and tints. A call that
      // finds it true resets it to false and returns untinted. For example, starting from false,
      // the first call tints and leaves the flag true, so the next call only clears it.
      if (helper.skipNextApply) {
        helper.skipNextApply = false;
        return;
      }
      helper.skipNextApply = true;
      helper.applyButtonTint();
    }
  }
}
