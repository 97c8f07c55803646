/*
 * Command-line entry point that diffs the two named files in a standalone viewer frame of 800 by
 * 600 pixels.
 */
package oracle.sysman.vtz.vtzd;

/**
 * This class is simply an invoker.
 */
public class VtzdDiffViewerApp
{
  public static void main(String args[])
  {
    // Exactly two arguments are required; otherwise usage goes to standard error and the process
    // exits with status 1.
    if(args.length != 2)
    {
      System.err.println("Usage: VtzdDiffViewerApp oldfile newfile");
      System.exit(1);
    }
    VtzdDiffBufferedFrame myFrame  = new VtzdDiffBufferedFrame();
    VtzdDiffViewer diffUI = new VtzdDiffViewer(myFrame);

    // The diff runs before the frame is sized and shown.
    diffUI.startTextDiff(args[0], args[1], VtzdFileInfo.COMPARE_FILES, true, true);

    myFrame.setDiffDialog(diffUI);
    myFrame.setSize(800, 600);
    myFrame.setTitle("Text Difference Viewer");
    myFrame.show();
  }
}
