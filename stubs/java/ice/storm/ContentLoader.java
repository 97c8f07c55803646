// Stand-in for the UI toolkit class ice.storm.ContentLoader.
package ice.storm;

public class ContentLoader
{
}
