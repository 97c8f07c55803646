// Stand-in for the explorer framework: who carries out the commands the links of an HTML detail page name.
package oracle.sysman.vtaGallery.detailPanel;

/** Carries out a command a link of an HTML page names; false when it is not one of its commands. */
public interface VtaHtmlCommandHandler
{
  boolean handleCommand(String command);
}
