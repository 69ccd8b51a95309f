/*
 * Holds a template for an animator_start action whose eight fields are read from JSON, each
 * falling back to the matching field of an optional parent template. resolve turns the template
 * into a concrete AnimatorStartAction using a data object, and toJson writes the fields back under
 * the same keys. The static converters, validators and value readers are shared by all instances
 * and are passed to the readers and resolvers for the matching key.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnimatorStartTemplate implements TemplateResolvable, JsonConvertible {
   /**
    * Built in the static block from the first declared constant of each enum and its type
    * predicate, and passed to the expression reader as the type helper for the two enum fields.
    */
   public static final TypedHolder DIRECTION_CONVERTER;
   public static final TypedHolder INTERPOLATOR_CONVERTER;
   /**
    * Validators for numeric fields, each built from its own selector number; the constructor
    * passes them to the readers for duration, repeat count and start delay.
    */
   public static final ReflectiveExtractorFactory DURATION_VALIDATOR;
   public static final ReflectiveExtractorFactory REPEAT_VALIDATOR;
   public static final ReflectiveExtractorFactory REPEAT_COUNT_VALIDATOR;
   public static final ReflectiveExtractorFactory VALUE_VALIDATOR;
   public static final ReflectiveExtractorFactory START_DELAY_VALIDATOR;
   public static final AnimatorStartFactory DEFAULT_PARSER;
   /**
    * Value readers paired one-to-one with the keys in resolve, handed to the resolver together
    * with the field and its key name.
    */
   public static final AnimatorValueReader ANIMATOR_ID_GETTER;
   public static final AnimatorValueReader DIRECTION_GETTER;
   public static final AnimatorValueReader DURATION_GETTER;
   public static final AnimatorValueReader END_VALUE_GETTER;
   public static final AnimatorValueReader INTERPOLATOR_GETTER;
   public static final AnimatorValueReader REPEAT_COUNT_GETTER;
   public static final AnimatorValueReader START_DELAY_GETTER;
   public static final AnimatorValueReader START_VALUE_GETTER;
   /**
    * One field per JSON key, set in the constructor and read by both resolve and toJson under
    * identical key names.
    */
   public final TemplateField animatorId;
   public final TemplateField direction;
   public final TemplateField duration;
   public final TemplateField endValue;
   public final TemplateField interpolator;
   public final TemplateField repeatCount;
   public final TemplateField startDelay;
   public final TemplateField startValue;

   @Override
   public final AnimatorStartAction resolve(ParsedCards decodingContext, JSONObject data) {
      return new AnimatorStartAction(
         (Expression)CacheValue.resolve(this.animatorId, decodingContext, "animator_id", data, ANIMATOR_ID_GETTER),
         (Expression)CacheValue.resolveExpression(this.direction, decodingContext, "direction", data, DIRECTION_GETTER),
         (Expression)CacheValue.resolveExpression(this.duration, decodingContext, "duration", data, DURATION_GETTER),
         (TypedValueModel)CacheValue.resolveTemplate(this.endValue, decodingContext, "end_value", data, END_VALUE_GETTER),
         (Expression)CacheValue.resolveExpression(this.interpolator, decodingContext, "interpolator", data, INTERPOLATOR_GETTER),
         (Expression)CacheValue.resolveExpression(this.repeatCount, decodingContext, "repeat_count", data, REPEAT_COUNT_GETTER),
         (Expression)CacheValue.resolveExpression(this.startDelay, decodingContext, "start_delay", data, START_DELAY_GETTER),
         (TypedValueModel)CacheValue.resolveTemplate(this.startValue, decodingContext, "start_value", data, START_VALUE_GETTER)
      );
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject jsonObject = new JSONObject();
      ParcelUtils.writeField(jsonObject, "animator_id", this.animatorId);
      ParcelUtils.writeEnumField(jsonObject, "direction", this.direction, EnumFunctions.DIRECTION_TO_STRING);
      ParcelUtils.writeField(jsonObject, "duration", this.duration);
      ParcelUtils.writeTemplateField(jsonObject, "end_value", this.endValue);
      ParcelUtils.writeEnumField(jsonObject, "interpolator", this.interpolator, EnumFunctions.INTERPOLATOR_TO_STRING);
      ParcelUtils.writeField(jsonObject, "repeat_count", this.repeatCount);
      ParcelUtils.writeField(jsonObject, "start_delay", this.startDelay);
      ParcelUtils.writeTemplateField(jsonObject, "start_value", this.startValue);
      JsonUtils.write(jsonObject, "type", "animator_start");
      return jsonObject;
   }

   /**
    * Every field is read with topLevel and the parent's matching field, or null without a parent,
    * as its fallback. Numeric fields are converted to long and checked by their validators, while
    * end_value and start_value are read as nested templates through env.
    */
   public AnimatorStartTemplate(ParsedCards env, AnimatorStartTemplate parent, boolean topLevel, JSONObject json) {
      // The same logger from env goes to every field reader.
      TemplateKeys logger = env.getLogger();
      this.animatorId = CommonUtils.readField(json, "animator_id", topLevel, parent == null ? null : parent.animatorId, logger, TypeHelpers.STRING);
      this.direction = CommonUtils.readExpressionField(json, "direction", topLevel, parent == null ? null : parent.direction, EnumConverters.DIRECTION_FROM_STRING, Validators.ALWAYS_VALID, logger, DIRECTION_CONVERTER);
      this.duration = CommonUtils.readExpressionField(json, "duration", topLevel, parent == null ? null : parent.duration, ConvertFunction.TO_LONG, DURATION_VALIDATOR, logger, TypeHelpers.INTEGER);
      this.endValue = CommonUtils.readTemplateField(json, "end_value", topLevel, parent == null ? null : parent.endValue, TypedValueFactory.CREATOR, logger, env);
      this.interpolator = CommonUtils.readExpressionField(json, "interpolator", topLevel, parent == null ? null : parent.interpolator, EnumConverters.INTERPOLATOR_FROM_STRING, Validators.ALWAYS_VALID, logger, INTERPOLATOR_CONVERTER);
      this.repeatCount = CommonUtils.readExpressionField(json, "repeat_count", topLevel, parent == null ? null : parent.repeatCount, ConvertFunction.TO_LONG, REPEAT_COUNT_VALIDATOR, logger, TypeHelpers.INTEGER);
      this.startDelay = CommonUtils.readExpressionField(json, "start_delay", topLevel, parent == null ? null : parent.startDelay, ConvertFunction.TO_LONG, START_DELAY_VALIDATOR, logger, TypeHelpers.INTEGER);
      this.startValue = CommonUtils.readTemplateField(json, "start_value", topLevel, parent == null ? null : parent.startValue, TypedValueFactory.CREATOR, logger, env);
   }

   static {
      DIRECTION_CONVERTER = new TypedHolder(ArrayUtils.firstElement(AnimationDirection.values()), 24, EnumFunctions.IS_DIRECTION);
      INTERPOLATOR_CONVERTER = new TypedHolder(ArrayUtils.firstElement(AnimationInterpolator.values()), 24, EnumFunctions.IS_INTERPOLATOR);
      DURATION_VALIDATOR = new ReflectiveExtractorFactory(25);
      REPEAT_VALIDATOR = new ReflectiveExtractorFactory(26);
      REPEAT_COUNT_VALIDATOR = new ReflectiveExtractorFactory(27);
      VALUE_VALIDATOR = new ReflectiveExtractorFactory(28);
      START_DELAY_VALIDATOR = new ReflectiveExtractorFactory(29);
      DEFAULT_PARSER = new AnimatorStartFactory(0);
      // Each getter is an alias of a shared AnimatorValueReader constant with the same key.
      ANIMATOR_ID_GETTER = AnimatorValueReader.ANIMATOR_ID;
      DIRECTION_GETTER = AnimatorValueReader.DIRECTION;
      DURATION_GETTER = AnimatorValueReader.DURATION;
      END_VALUE_GETTER = AnimatorValueReader.END_VALUE;
      INTERPOLATOR_GETTER = AnimatorValueReader.INTERPOLATOR;
      REPEAT_COUNT_GETTER = AnimatorValueReader.REPEAT_COUNT;
      START_DELAY_GETTER = AnimatorValueReader.START_DELAY;
      START_VALUE_GETTER = AnimatorValueReader.START_VALUE;
   }
}
