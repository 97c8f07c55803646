// Stand-in for the explorer framework: an application that offers a quick tour.
package oracle.sysman.vtaDbApp;

/** Shows the quick tour of the application; the topic picks the page. */
public interface VtaQuickTourProvider
{
  Object showQuickTour(String topic);
}
