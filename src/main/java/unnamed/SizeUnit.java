/*
 * The three Android size units a div size can be given in: dp, sp and px.
 */
package unnamed;

/** Units of div sizes. */
public enum SizeUnit {
    DP,
    SP,
    PX
}
