/*
 * Shape element reporting kind "line", holding four optional, separately settable Cell slots.
 */
package unnamed;

public final class LineMarker extends SvgShapeElement {
	public /* nullable */ Cell head;

	public /* nullable */ Cell body;

	public /* nullable */ Cell footer;

	public /* nullable */ Cell tail;

	@Override
	public final String kind() {
		return "line";
	}
}
