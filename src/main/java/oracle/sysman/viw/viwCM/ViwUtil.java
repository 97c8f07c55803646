package oracle.sysman.viw.viwCM;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

//------------------------------------------------------------------------------
// Purpose: The container of common utility functions.
//------------------------------------------------------------------------------
public class ViwUtil
{
   //-----------------------------    Fields    -----------------------------
   private static MessageBundle m_msgBundle = new MessageBundle("Viw");
   static VxxnImage m_imgBundle = new VxxnImage("Viw");

   public static String getMessage( String key)
   {
       return m_msgBundle.getMessage( key, false);
   }

   public static String getMessage( String key, Object [] values)
   {
       return m_msgBundle.getMessage( key, false, values);
   }

   public static Image getImage(String name)
   {
       return m_imgBundle.getImage(name);
   }


   /**
    * Either flag enables TRACE. Only VERBOSE_DEBUG enables VERBOSE_TRACE.
    */
   static public boolean DEBUG         = false;
   static public boolean VERBOSE_DEBUG = false;

   /**
    * Cascade step per offset unit. An offset of 2 places the child 40 right and 50 down from the
    * parent's screen location.
    */
   private static final int XTRANS = 20;
   private static final int YTRANS = 25;

   //------------------------------  TRACE  ----
   // A function for selectively writing out
   // debug messages and stack trace information.
   //-----------------------------------------------
   public static void TRACE( String message )
   {
       if ( DEBUG || VERBOSE_DEBUG )
           System.out.println( message );
   }

   //------------------------------  TRACE  ----
   // A function for selectively writing out
   // debug messages and stack trace information.
   //------------------------------------------------
   public static void TRACE( Throwable t )
   {
       TRACE( "Exception - " + t );

       // Only Exception subclasses get printStackTrace. Errors and other Throwables reach
       // VxxtTRACE.stackTrace alone.
       if ( (DEBUG || VERBOSE_DEBUG) &&
            (t instanceof Exception) )
       {
           ((Exception)t).printStackTrace();
       }

       if ( DEBUG || VERBOSE_DEBUG ) VxxtTRACE.stackTrace( t );
   }

   //-----------------------------   TRACE   ----
   // A function for rarely used debugging messages.
   //------------------------------------------------
   public static void VERBOSE_TRACE( String message )
   {
       if ( VERBOSE_DEBUG )
           TRACE( message );
   }

   //-------------------------   TRACE_MEM   ----
   // A funciton for use with VERBOSE_TRACE to check memory information.
   //------------------------------------------------------------------
   public static void TRACE_MEM( )
   {
       VERBOSE_TRACE( "   Memory -  free:  " + Runtime.getRuntime().freeMemory() );
       VERBOSE_TRACE( "             total: " + Runtime.getRuntime().totalMemory() );
       // The ratio of free to total memory, e.g. 32 MB free of 128 MB is 0.25, formatted as a
       // locale percentage such as "25%". Each Runtime call samples memory again, so the lines may
       // disagree slightly.
       double percent =
           ((double)Runtime.getRuntime().freeMemory())/Runtime.getRuntime().totalMemory();
       VERBOSE_TRACE( "             free: " + NumberFormat.getPercentInstance().format(percent) );
   }

   //---------------------------  setWindowSize   ----
   // Set the dimensions of a window according to the number of
   // rows and columns specified, using the size of a character
   // in the component's font.
   //---------------------------------------------------------------
   public static void
   setWindowSize( Component comp, int nCols, int nRows )
   {
       if ( comp == null )
           return;

       if ( comp.isVisible() == false )
           return;

       FontMetrics fm = comp.getFontMetrics( comp.getFont() );

       setWindowSize( comp, nCols, nRows, fm );
   }

   //---------------------------  setWindowSize   ----
   // Set the dimensions of a window according to the number of
   // rows and columns specified, using the size of a character
   // in the given font metrics.  The size is limited to the screen.
   //---------------------------------------------------------------
   public static void
   setWindowSize( Component comp, int nCols, int nRows, FontMetrics fm )
   {
       // Unlike the two-argument form, this does not check visibility, and fm must not be null.
       if ( comp == null )
           return;

       // Get the average size of a character.
       Dimension size = getCharSize( comp, fm );

       // Get the size of the entire screen.
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

       // Set the proper dimensions for the component.
       Dimension newSize = new Dimension( nCols * size.width, nRows * size.height );
       // Only the size is clamped to the screen, not the position. For example, 200 columns at 8
       // per character is 1600, which becomes 1280 on a 1280-wide screen.
       if ( newSize.width > screenSize.width )
           newSize.width = screenSize.width;

       if ( newSize.height > screenSize.height )
           newSize.height = screenSize.height;

       comp.setSize( newSize );
       fm   = null;
       size = null;
   }

   //------------------------  getCharSize  ----
   // Return the size of a character in the component's font,
   // or null if the component is missing or not visible.
   //---------------------------------------------------------------
   public static Dimension
   getCharSize( Component comp )
   {
       if ( comp == null )
           return( null );

       if ( comp.isVisible() == false )
           return( null );

       FontMetrics fm = comp.getFontMetrics( comp.getFont() );

       return( getCharSize( comp, fm ) );
   }

   //------------------------  getCharSize  ----
   // Return the size of a character in the given font metrics.
   //---------------------------------------------------------------
   public static Dimension
   getCharSize( Component comp, FontMetrics fm )
   {
       // Get the average size of a character.
       int nWidth  = fm.stringWidth( "A" );
       // The width of "A" stands in for an average character. getHeight includes the font's
       // leading.
       int nHeight = fm.getHeight();
       Dimension size = new Dimension( nWidth, nHeight );

       return( size );
   }

   //-----------------------  centerChildWindow  ----
   // Center -> child window -> parent.
   //-----------------------------------------------
   public static void
   centerChildWindow( Component parent, Component child )
   {
       if ( child == null )
           return;

       // Get the various sizes involved.
       Dimension parentSize = ( parent != null ) ? parent.getSize() : new Dimension( 0, 0 );
       Dimension childSize  = child.getSize();

       // Calculate where to locate the child window
       int    x = parentSize.width/2 - childSize.width/2;
       int    y = parentSize.height/2 - childSize.height/2;

       Point pLoc;
       if ( parent != null )
           pLoc = parent.getLocationOnScreen();
       else
           pLoc = new Point( 0, 0 );

       Point loc = new Point( pLoc );
       loc.translate( x, y );

       // Make sure the child window is not positioned off of the screen.
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
       Dimension winSize    = child.getSize();
       // Past the right edge, the child shifts left by the overflow. For example, x 1100 with
       // width 300 on a 1280 screen moves to 980. A child wider than the screen is pinned at 0.
       if ( (loc.x + winSize.width) > screenSize.width )
       {
           if ( (screenSize.width - winSize.width) > 0 )
               loc.x -= (loc.x + winSize.width) - screenSize.width;
           else
               loc.x = 0;
       }

       if ( (loc.y + winSize.height) > screenSize.height )
       {
           if ( (screenSize.height - winSize.height) > 0 )
               loc.y -= (loc.y + winSize.height) - screenSize.height;
           else
               loc.y = 0;
       }

       // Do not position the window partially off the screen.
       if ( loc.x < 0 ) loc.x = 0;
       // This also catches negative positions, such as a child larger than its parent or a parent
       // partly off screen.
       if ( loc.y < 0 ) loc.y = 0;

       // Set the location of the child.
       child.setLocation( loc );
   }

   //--------------------------  positionChildWindow  ----
   // Position -> child window -> parent.
   //--------------------------------------------------
   public static void
   positionChildWindow( Component parent, Component child )
   {
       positionChildWindow( parent, 1, child );
   }

   public static void
   positionChildWindow( Component parent, int offset, Component child )
   {
       if ( child == null )
           return;

       Point pLoc;
       // A null parent cascades from the screen origin. getLocationOnScreen requires the parent to
       // be showing on screen, or AWT throws IllegalComponentStateException.
       if ( parent != null )
           pLoc = parent.getLocationOnScreen();
       else
           pLoc = new Point( 0, 0 );

       Point newLoc = new Point( pLoc );
       newLoc.translate( XTRANS*offset, YTRANS*offset );

       // Make sure the child window is not positioned off of the screen.
       Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
       Dimension winSize = child.getSize();
       if ( (newLoc.x + winSize.width) > screenSize.width )
       {
           if ( (screenSize.width - winSize.width) > 0 )
               newLoc.x -= (newLoc.x + winSize.width) - screenSize.width;
           else
               newLoc.x = 0;
       }

       if ( (newLoc.y + winSize.height) > screenSize.height )
       {
           if ( (screenSize.height - winSize.height) > 0 )
               newLoc.y -= (newLoc.y + winSize.height) - screenSize.height;
           else
               newLoc.y = 0;
       }

       // Set the location of the child.
       child.setLocation( newLoc );
   }

   //--------------------------  getSortedArray()  ----
   // Put the input vector in the specified order and return
   // it as an array.
   //---------------------------------------------------
   public static Object []
   getSortedArray( Vector vec, Comparator comp )
   {
       // The vector is copied and left unchanged. Only the returned array is sorted.
       Object []    arrayObj = new Object[vec.size()];
       for ( int i = 0; i < vec.size(); i++ )
           arrayObj[i] = vec.elementAt( i );

       Sort.qSort( arrayObj, vec.size(), comp );

       return( arrayObj );
   }

   //--------------------------  assembleSqlIN  ----
   // Put all of the elements in the vector into
   // a sql list format to be used in the "IN" clause.
   //-----------------------------------------------
   public static String
   assembleSqlIN( String colName, Vector data )
   {
       //
       // each clause below contains up to 254 expressions;
       // when there is more than one clause, the whole statement
       // is enclosed in parenthesis, otherwise the results of the
       // expression may lead to unexpected behavior.
       //
       // several "IN" clauses joined by ORs are used
       // instead of one single "IN" statement
       //
       // the following produces:
       //
       // "(column in (a1,a2, ... an) or column in (b1,b2,... bm))"
       //
       final int    SQL_MAX_IN_CLAUSE_ENTRIES = 254;
       // For 300 values the result is one clause of 254 entries plus " or colName in (" with the
       // remaining 46, all wrapped in an outer pair of parentheses.
       boolean      firstOuter                = true;
       boolean      firstInner                = true;

       String sInClause = " " + colName + " in \n(\n";

       // i is advanced only by the inner loop, so each element is used exactly once across all
       // clauses.
       for ( int i = 0; i < data.size(); )   // intentionally no i++ here
       {
           // for the Nth clause and after we need to add the
           // OR conjunction and a coulmn name prior to the
           // expression list.
           if ( firstOuter )
               firstOuter = false;
           else
               sInClause += " or " + colName + " in (";

           firstInner = true;
           // ok, going up to SQL_MAX_IN_CLAUSE_ENTRIES here
           // enter the second loop, which will produce n entries
           for ( int j = 0;
                 (j < SQL_MAX_IN_CLAUSE_ENTRIES) && (i < data.size());
                 j++, i++ )
           {
               if ( firstInner )
                   firstInner = false;
               else
                   sInClause += ",";

               // Elements are appended as their string form with no quoting, so the caller must
               // supply values already formatted as SQL literals.
               sInClause += data.elementAt( i );
           }

           // we've added 0 through SQL_MAX_IN_CLAUSE_ENTRIES
           // terminate the inner expression loop
           sInClause += ")";
       }

       // we've added the matching end ")" for each of the sublcauses
       // enclose everything in parenthesis if there is more
       // than one clause
       if ( data.size() > SQL_MAX_IN_CLAUSE_ENTRIES )
           sInClause = "(" + sInClause + ")";

       return( sInClause );
   }
}
