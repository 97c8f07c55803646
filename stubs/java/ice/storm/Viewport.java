// Stand-in for the UI toolkit class ice.storm.Viewport.
package ice.storm;

public class Viewport extends oracle.ewt.lwAWT.LWContainer
{
}
