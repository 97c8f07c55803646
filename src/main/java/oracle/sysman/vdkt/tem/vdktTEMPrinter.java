package oracle.sysman.vdkt.tem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.PrintJob;
import java.awt.image.ImageObserver;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Properties;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Prints the report of the TEMmer.
 *
 */

public class vdktTEMPrinter
    implements    ImageObserver
{
    // Report layout
    private static final int    DATAFILE_COLUMN_COUNT  = 5;
    private static final int    SEGMENT_COLUMN_COUNT   = 5;

    private static final int    UNKNOWN_SECTION = 0;
    private static final int    TITLE_SECTION   = 1;
    private static final int    HEADER_SECTION  = 2;
    private static final int    DFLIST_SECTION  = 3;
    private static final int    SEGLIST_SECTION = 4;

    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("VdktTEM");

    /**
     * Font sizes are read from the bundle as numbers. Non-numeric text makes Integer.valueOf throw
     * NumberFormatException when the printer is constructed.
     */
    private int m_title_font_size   = Integer.valueOf(s_msgBundle.getMessage("4030", false)).intValue();
    private int m_catalog_font_size = Integer.valueOf(s_msgBundle.getMessage("4031", false)).intValue();
    private int m_normal_font_size  = Integer.valueOf(s_msgBundle.getMessage("4032", false)).intValue();

    private String m_font_name  = s_msgBundle.getMessage("4033", false);
    private int m_x_indent = 50;
    private int m_y_indent = 50;
    private int m_curr_x;
    private int m_curr_y;

    private Frame           m_frame         = null;
    private PrintJob        m_pj            = null;
    private Dimension       m_pageDimension = null;
    private Graphics        m_pg            = null;

    private int             m_pageNumber    = 0;

    private int             m_titleRowCount   = 0;
    private int             m_headerRowCount  = 0;
    private int             m_dfListRowCount  = 0;
    private int             m_segListRowCount = 0;

    private int             m_currPrintingSection = 0;

    private vdktTEMAppComponent m_appComp = null;


    /**
     * Constructor. Opens the print job and prepares the first page.
     *
     * @param appComp Application component
     */
    public vdktTEMPrinter(vdktTEMAppComponent appComp) {

        m_appComp = appComp;
        m_curr_x = m_x_indent;
        m_curr_y = m_y_indent;

        initPage();

    } // end of constructor


    private void initPage() {

        m_frame = new Frame();
        m_frame.pack();
        // getPrintJob returns null when the print dialog is cancelled. m_pg then stays null, and
        // every public print method returns at once.
        m_pj = m_frame.getToolkit().getPrintJob(m_frame, "", (Properties) null);

        if (m_pj == null) { // If user cancels the Print dialog
            m_frame.dispose();
            return;
        }

        m_pageDimension = m_pj.getPageDimension();
        m_pg = m_pj.getGraphics();
        // Page 1 is the page that also carries the title and header, which the height checks
        // depend on.
        m_pageNumber = 1;
        m_pg.setColor(Color.black);


    } // end of initPage()


    /**
     * Prints the bold phrase, catalog, and the normal string, value.
     * @param catalog Catalog
     * @param value String after the catalog
     * @param fontSize Font size
     */
    private void printCatalog(String catalog, String value, int fontSize) {

        // Each catalog starts on a fresh line. The value is drawn right after the bold text at its
        // measured width, and always in the normal size whatever fontSize is.
        goToNextLine();

        m_pg.setFont(new Font(m_font_name, Font.BOLD, fontSize));
        m_pg.drawString(catalog, m_curr_x, m_curr_y);
        m_curr_x += m_pg.getFontMetrics().stringWidth(catalog);

        // The value is always drawn in the normal font size, whatever fontSize was used for the
        // catalog.
        m_pg.setFont(new Font(m_font_name, Font.PLAIN, m_normal_font_size));
        m_pg.drawString(value, m_curr_x, m_curr_y);

    } // end of printCatalog()


    /**
     * Prints the bold phrase, catalog, and the normal string, value.
     * @param catalog Catalog
     * @param value String after the catalog
     */
    private void printCatalog(String catalog, String value) {

        printCatalog(catalog, value, m_catalog_font_size);

    } // end of printCatalog()


    /**
     * Prints the bold catalog only.
     * @param      catalog    catalog
     */
    private void printCatalog(String catalog) {

        printCatalog(catalog, "");

    } // end of printCatalog()


    /**
     * Prints the title of this TEMmer report.
     */
    public void printTitle(vdktTEMAppComponent appComp) {

        if (m_pg == null)    // if user cancelled the print dialog
            return;

        String title = s_msgBundle.getMessage("4034", false);

        // The section is set before drawing, so the following goToNextLine() calls count into
        // m_titleRowCount for the page 1 height check.
        m_currPrintingSection = TITLE_SECTION;

        m_pg.setFont(new Font(m_font_name, Font.BOLD, m_title_font_size));

        // Draw the title
        m_pg.drawString(title, m_curr_x, m_curr_y);
        // This x advance is undone by the next goToNextLine(), which returns x to the left margin.
        m_curr_x += m_pg.getFontMetrics().stringWidth(title);

        // two empty lines.
        goToNextLine();
        goToNextLine();

    } // end of printTitle()


    /**
     * Prints the header of the TEMmer report.
     */
    public void printHeader(vdktTEMAppComponent appComp) {

        if (m_pg == null)
            return;

        boolean isVersion9;           // If the connected database is version 9

        try {
            // A SQL error or a lost connection is treated as a pre-9 database. Its only effect is
            // to hide the segment space management and block size rows.
            isVersion9 = (m_appComp.getSession().compareDatabaseProductVersionTo("9.0") >= 0);
        }
        catch(VdbSQLException e) {
            isVersion9 = false;
        }
        catch (VdbLostConnectionException e) {
            isVersion9 = false;
        }

        m_currPrintingSection = HEADER_SECTION;

        // initExtend() is called before the tablespace is read from the component.
        appComp.initExtend();
        VbogTablespace table = appComp.getVboTablespace();


        // 4036 Database Name
        String databaseName = s_msgBundle.getMessage("4036", false);
        // 4035 Status
        String status = s_msgBundle.getMessage("4035", false);
        // 4042 Temporary
        String temporary = s_msgBundle.getMessage("4042", false);
        // 4045 Logging
        String logging  = s_msgBundle.getMessage("4045", false);
        // 4048 Allocation
        String allocation = s_msgBundle.getMessage("4048", false);
        // 4052 Segment Space Management
        String segmentSpaceManagement = s_msgBundle.getMessage("4052", false);
        // 4055 Block Size
        String blockSize = s_msgBundle.getMessage("4055", false);

        try
        {
            String dbName = table.getDBName();     // Get database

            // A null or empty database name prints message 4037 instead.
            if (dbName == null || dbName.equals(""))
            {
                dbName = s_msgBundle.getMessage("4037", false);   // default value
            }

            printCatalog(databaseName, dbName);

            printCatalog(s_msgBundle.getMessage("4116", false), table.getName());// Tablespace

            Date date = new Date();                     // Current Time
            printCatalog(s_msgBundle.getMessage("4038", false), date.toString());

            if (table.isOnline()) {                    // Online Status
                if (table.isReadOnly()) {
                    // 4039 "READ ONLY"
                    printCatalog(status, s_msgBundle.getMessage("4039", false));
                } else {
                    // 4040 "ONLINE"
                    printCatalog(status, s_msgBundle.getMessage("4040", false));
                }
            } else { // offline
                // 4041 "OFFLINE"
                printCatalog(status, s_msgBundle.getMessage("4041", false));
            }

            // Temporary
            if (table.isTemp()) {
                // 4043 "YES"
                printCatalog(temporary, s_msgBundle.getMessage("4043", false));
            } else {
                // 4044 "NO"
                printCatalog(temporary, s_msgBundle.getMessage("4044", false));
            }

            // Logging
            if (table.isLogging()) {
                // 4046 "LOGGING"
                printCatalog(logging, s_msgBundle.getMessage("4046", false));
            } else {
                // 4047 "NOLOGGING"
                printCatalog(logging, s_msgBundle.getMessage("4047", false));
            }

            // Allocation
            if (table.isLocal()) {
                if (table.getAllocation() == 1) {
                    // 4050 "UNIFORM"
                    printCatalog(allocation, s_msgBundle.getMessage("4050", false));
                } else {
                    // 4051 "AUTOALLOCATE"
                    printCatalog(allocation, s_msgBundle.getMessage("4051", false));
                }
            } else {
                // 4049 "DICTIONARY"
                printCatalog(allocation, s_msgBundle.getMessage("4049", false));
            }
            if (isVersion9)
            {
                // Segment Space Management
                if (table.isAutoSegmentSpaceMgmt()) {
                    // 4053 "AUTO"
                    printCatalog(segmentSpaceManagement, s_msgBundle.getMessage("4053", false));
                } else {
                    // 4054 "MANUAL"
                    printCatalog(segmentSpaceManagement, s_msgBundle.getMessage("4054", false));
                }

                // Block Size
                String tmpArgs[] = new String[1];
                // The block size is the single substitution argument of message 4056.
                tmpArgs[0] = new String((new Integer(table.getBlockSize())).toString());
                printCatalog(blockSize, s_msgBundle.getMessage("4056", false, tmpArgs));
            }
        }
        catch (VboInsufficientInitException exp) {
            // Header rows not yet printed when the exception is thrown are skipped. The two blank
            // lines below still follow.
            VxxtTRACE.out("VboInsufficientInitException: vdktTEMAppPrinter.printHeader(): " +
                          exp.necessaryInit);
        }

        goToNextLine();
        goToNextLine();

    } // end of printHeader()


    private void printDfListColumnNames() {
        String       str[] = new String[DATAFILE_COLUMN_COUNT];
        int          len[] = new int[DATAFILE_COLUMN_COUNT];

        // 4060 Datafile Name
        str[0] = s_msgBundle.getMessage("4060", false);
        // 4063 Size
        str[1] = s_msgBundle.getMessage("4063", false);
        // 4062 Used
        str[2] = s_msgBundle.getMessage("4062", false);
        // These widths must match the ones printDfList() uses for the data rows.
        len[0] = Integer.valueOf(s_msgBundle.getMessage("4070", false)).intValue();   // Datafile Name
        len[1] = Integer.valueOf(s_msgBundle.getMessage("4073",false)).intValue();
        len[2] = Integer.valueOf(s_msgBundle.getMessage("4072",false)).intValue();

        // 4064 Used (%)
        str[3] = s_msgBundle.getMessage("4064", false);
        len[3] = Integer.valueOf(s_msgBundle.getMessage("4074", false)).intValue();
        // 4066 Autoextend
        str[4] = s_msgBundle.getMessage("4066", false);
        len[4] = Integer.valueOf(s_msgBundle.getMessage("4075", false)).intValue();

        // Column names
        printARow(str, len, DATAFILE_COLUMN_COUNT);

        // Separator
        printSeparatedLine("-");
    } // end of printDfListColumnNames()


    /**
     * Prints the section of dftbl.
     * @param appComp Application component
     */
    public void printDfList(vdktTEMAppComponent appComp) {

        if (m_pg == null)
            return;

        int i;
        float total_size, total_used;
        VbogTEMDatafileItem dflist_item[] = null;
        String str[] = new String[DATAFILE_COLUMN_COUNT];
        int    len[] = new int[DATAFILE_COLUMN_COUNT];

        // Column widths
        len[0] = Integer.valueOf(s_msgBundle.getMessage("4070", false)).intValue();
        // These width keys must stay the same as in printDfListColumnNames(), or the rows will not
        // line up under the headings.
        len[1] = Integer.valueOf(s_msgBundle.getMessage("4073", false)).intValue();
        len[2] = Integer.valueOf(s_msgBundle.getMessage("4072", false)).intValue();
        len[3] = Integer.valueOf(s_msgBundle.getMessage("4074", false)).intValue();
        len[4] = Integer.valueOf(s_msgBundle.getMessage("4075", false)).intValue();

        m_currPrintingSection = DFLIST_SECTION;

        m_pg.setFont(new Font(m_font_name, Font.PLAIN, m_normal_font_size));

        vdktTEMMap map = appComp.getMapPage().getMap();

        dflist_item = map.getDfList();
        map.getChunkArray();

        // Move to a new page if the remaining area is too small.
        if (m_pageNumber == 1)
        {
            // Before the datafile table starts, there must be room for its bold catalog line, one
            // blank line, the heading row and two trailing lines. Otherwise the table starts on a
            // new page.
            if (getHeightOfTitle()
                + getHeightOfHeader()
                + getHeightOfSegList()
                + getHeightOfNormalPerLine()   // 1 line
                + getHeightOfCatalogPerLine()  // 1 line
                + 2 * getHeightOfNormalPerLine() // 2 more lines after the last table.
                > getHeightOfPrintingSize())
            {
                // Not enough room
                goToNextPage();
                // The segment rows stay on the previous page, so clearing their count keeps them
                // out of this page's height sums.
                m_segListRowCount = 0;
            }
        }
        else
        {
            if (getHeightOfSegList()
                + getHeightOfNormalPerLine()   // 1 line
                + getHeightOfCatalogPerLine()  // 1 line
                + 2 * getHeightOfNormalPerLine() // 2 more lines after the last table.
                > getHeightOfPrintingSize())
            {
                // Not enough room
                goToNextPage();
                m_segListRowCount = 0;
            }
        }

        // 4096 Data File(s) Details
        printCatalog(s_msgBundle.getMessage("4096", false));

        goToNextLine();

        // Size and used values print with digit grouping and three decimals, e.g. 1234567.5 as
        // "1,234,567.500". Percentages print with two decimals, e.g. 5.5 as "5.50".
        DecimalFormat fmt = new DecimalFormat("##,###,##0.000");
        DecimalFormat perCentFmt = new DecimalFormat("##0.00");

        // 4067 Yes
        String yes  = s_msgBundle.getMessage("4067", false);

        // 4068 No
        String no  = s_msgBundle.getMessage("4068", false);

        total_size = total_used = 0;
        boolean isAnyAutoextend = false;
        float percentage = 0;


        printDfListColumnNames();

        for (i = 0; i < dflist_item.length; i++) {
            // Per-file usage as a percentage of size. For example, 25 used of 200 gives 12.5,
            // printed as "12.50".
            percentage = (float)((dflist_item[i].used / dflist_item[i].size)*100);

            // Truncate the datafile name if needed.
            str[0] = truncateFileName(new String(dflist_item[i].name), len[0]);

            str[1] = new String(fmt.format(dflist_item[i].size));
            str[2] = new String(fmt.format(dflist_item[i].used));
            str[3] = new String(perCentFmt.format(percentage));

            if(dflist_item[i].autoextend) {
                str[4] = yes;
            } else {
                str[4] = no;
            }

            printARow(str, len, DATAFILE_COLUMN_COUNT);

            total_size += dflist_item[i].size;
            total_used += dflist_item[i].used;

            // The totals row shows Yes if any single file autoextends.
            isAnyAutoextend = (isAnyAutoextend || dflist_item[i].autoextend);

        }

        // Separator
        printSeparatedLine("-");

        // The total percentage comes from the summed sizes, not from averaging the rows. Files at
        // 10/100 and 90/300 give 100/400 = 25.00, whereas averaging 10.00 and 30.00 would give
        // 20.00.
        percentage = (total_used/total_size)*100;

        str[0] = s_msgBundle.getMessage("4065", false);
        str[1] = new String(fmt.format(total_size));
        str[2] = new String(fmt.format(total_used));
        str[3] = new String(perCentFmt.format(percentage));

        if(isAnyAutoextend) {
            str[4] = yes;
        } else {
            str[4] = no;
        }

        printARow(str, len, DATAFILE_COLUMN_COUNT);

        goToNextLine();
        goToNextLine();

    } // end of printDfList()


    /**
     * Truncates the given datafile name if it cannot fit into the given space.
     * It should be called in printDfList() only.
     *
     * @param dfName     file name
     * @param maxWidth   available width
     * @return           Datafile name symbol
     */
    private String truncateFileName(String dfName, int maxWidth)
    {
        String truncated = dfName;

        // The name is returned unchanged when its full width fits within maxWidth.
        if(m_pg.getFontMetrics().stringWidth(dfName) <= maxWidth)
            return truncated;   // Even without truncation, it fits.

        String prefix = null;
        String remainder = null;
        String  spaceStr = "    ";

        int lastSlash;      // the position of the last path separator in the file name string.
        String  path_separator;

        // If string starts with '/', assume it's in UNIX platform and so the path separator is '/'
        if (dfName.length() > 0 && dfName.charAt(0) == '/')
        {
            // A leading '/' selects '/' as the separator. Any other name, including an empty one,
            // is split on backslashes.
            path_separator = "/";
        }
        else
        {
            path_separator = "\\";
        }

        // Obtain the file name's prefix(path) and remainder(file name)
        lastSlash = dfName.lastIndexOf(path_separator);

        if(lastSlash >= 0)
        {
            prefix = dfName.substring(0, lastSlash + 1);
            remainder = dfName.substring(lastSlash + 1);
        }
        else
        {
            prefix = "";
            remainder = dfName;
        }

        // Now, the 'dfName' has been divided into 'prefix' and 'remainder'

        if(m_pg.getFontMetrics().stringWidth(remainder)
                > maxWidth)
        {
            // Even 'remainder' can't completely fit into the space, truncate 'remainder'
            for(int i = 0; i < remainder.length(); i++)
            {
                // The file name alone is too wide. It is cut to the longest prefix that fits in
                // the width minus four spaces, and the path is dropped entirely.
                if(m_pg.getFontMetrics().stringWidth(remainder.substring(
                                                  0, i))
                                    > (maxWidth - m_pg.getFontMetrics().stringWidth(spaceStr)))

                {
                    truncated = remainder.substring(0, i - 1);

                    return truncated;
                }
            } // End of 'for'
        } // End of 'if' - Truncating 'remainder'
        else if(m_pg.getFontMetrics().stringWidth(remainder)
                    == maxWidth)
        {
            // No space is left for 'prefix'
            // a rare case
            return remainder;
        }
        else // At least, remainder can be displayed in one whole piece
        {
            if(prefix.equals(""))
            {
                // Fully displayable
                return remainder;
            }

            int prevSepPos = 0;
            int nextSepPos = prefix.indexOf(path_separator);

            // When the first separator is also the last one, the prefix is only a root such as "/"
            // or "c:\". The bare file name is returned without it.
            if(nextSepPos == lastSlash)
            {
                // Actually, 'prefix' = "c:" || "/"

                // No need for a truncated name, fully displayable
                return remainder;
            }

            // Each pass keeps one more leading directory while "prefix/.../name" still fits. For
            // "/u01/app/data/users01.dbf", "/.../users01.dbf" fits, then "/u01/.../users01.dbf"
            // fits, then "/u01/app/.../users01.dbf" does not. The result is
            // "/u01/.../users01.dbf".
            while(nextSepPos >= 0
                  && m_pg.getFontMetrics().stringWidth(prefix.substring(0, nextSepPos)
                                    + path_separator
                                    + "..."
                                    + path_separator
                                    + remainder)
                        <= (maxWidth - m_pg.getFontMetrics().stringWidth(spaceStr)))
            {
                prevSepPos = nextSepPos;
                nextSepPos = prefix.indexOf(path_separator, nextSepPos + 1);
            } // End of 'while' - Truncating 'prefix'

            // Obtain 'truncated' string
            if(prevSepPos == 0)
            {
                // prevSepPos stays 0 when not even the first candidate fits, or when only
                // "/.../name" fits for a path starting with '/'. Both cases give the bare file
                // name.
                return remainder;
            }
            else
            {
                return prefix.substring(0, prevSepPos)
                       + path_separator
                       + "..."
                       + path_separator
                       + remainder;
            }          
        }// End of 'else' of 'if' - Truncating 'remainder'

        return truncated;
    } // end of truncateFileName()

    /**
     * Position cursor of the new line. Prints a page number and moves to a new page
     * if the remaining area is too small to print the next line.
     */
    private void goToNextLine() {

        switch (m_currPrintingSection) {
            case TITLE_SECTION:
                m_titleRowCount++;
                m_curr_y += getCurrentHeightPerLine();
                m_curr_x = m_x_indent;
                break;
            case HEADER_SECTION:
                m_headerRowCount++;
                m_curr_y += getCurrentHeightPerLine();
                m_curr_x = m_x_indent;
                break;
            case DFLIST_SECTION: // Fall through
            case SEGLIST_SECTION:
                if (m_currPrintingSection == SEGLIST_SECTION)
                    m_segListRowCount++;
                else
                    m_dfListRowCount++;

                // On page 1 the title and header share the page with the tables, so their heights
                // are added. Later pages hold only table rows. Row counters are cleared on every
                // break, so the sums measure only what the current page holds.
                if (m_pageNumber == 1)
                { // The first page

                    // Move to a new page if the remaining area is too small.
                    if (getHeightOfTitle()
                        + getHeightOfHeader()
                        + getHeightOfSegList()
                        + getHeightOfDfList()
                        + getHeightOfNormalPerLine()   // 1 line
                        > getHeightOfPrintingSize())
                    {
                        // Not enough room
                        goToNextPage();
                        m_segListRowCount = 0;
                        m_dfListRowCount = 0;
                        // Segment column headings are repeated at the top of each new page.
                        // printSegListColumnNames() re-enters goToNextLine() through printARow().
                        // That works only because the counters were just zeroed and a fresh page
                        // has room.
                        if (m_currPrintingSection == SEGLIST_SECTION) {
                            printSegListColumnNames();
                            goToNextLine();
                        }
                    }
                    else {
                        // Move to the next line
                        m_curr_y += getCurrentHeightPerLine();
                        m_curr_x = m_x_indent;
                    }
                } // End of 'if' - Processing the first page
                else
                { // Other than the first page

                    // Move to a new page if the remaining area is too small.
                    if (getHeightOfDfList()
                        + getHeightOfSegList()
                        + getHeightOfNormalPerLine()   // 1 line
                        > getHeightOfPrintingSize())
                    {
                        // Not enough room
                        goToNextPage();
                        m_segListRowCount = 0;
                        m_dfListRowCount = 0;
                        if (m_currPrintingSection == SEGLIST_SECTION) {
                            printSegListColumnNames();
                            goToNextLine();
                        }
                    }
                    else
                    {
                        // Move to the next line
                        m_curr_y += getCurrentHeightPerLine();
                        m_curr_x = m_x_indent;
                    } // End of 'else' of 'if'

                } // End of 'if' - Processing pages other than the first page

                break;
            default:
                break;
        }

        // The font is reset after every line move. Bold text therefore has to be set again for
        // each line, which printCatalog() does.
        m_pg.setFont(new Font(m_font_name, Font.PLAIN, m_normal_font_size)); // Reset font

    } // end of goToNextLine()


    /**
     * Returns the height of title's visible area.
     * @return        height of title's visible area
     */
    private int getHeightOfTitle() {

        return getHeightOfTitlePerLine() * (m_titleRowCount);

    } // end of getHeightOfTitle()


    /**
     * Returns the height per line for title.
     * @return height per row for title
     */
    private int getHeightOfTitlePerLine() {
        return m_pg.getFontMetrics(new Font(m_font_name, Font.BOLD, m_title_font_size)).getHeight();

    } // end of getHeightOfTitlePerLine()


    /**
     * Returns the height of header's visible area.
     * @return        height of header's visible area
     */
    private int getHeightOfHeader() {

        return getHeightOfCatalogPerLine() * (m_headerRowCount);

    } // end of getHeightOfHeader()


    /**
     * Returns the height of dftblFrame's visible area.
     * @return        height of dftblFrame's visible area
     */
    private int getHeightOfDfList() {

        // The first counted row is the bold catalog line and the rest are normal lines. For
        // example, 10 rows with a catalog line height of 14 and a normal height of 12 give 14 + 9
        // * 12 = 122.
        if (m_dfListRowCount == 0)
            return 0;

        // One catalog line plus the normal lines of the datafile table.
        return getHeightOfCatalogPerLine() + (getHeightOfNormalPerLine() * (m_dfListRowCount - 1));

    } // end of getHeightOfDfList()


    /**
     * Returns the height of segListFrame's visible area.
     * @return        height of segListFrame's visible area
     */
    private int getHeightOfSegList() {

        if (m_segListRowCount == 0)
            return 0;

        // One catalog line plus the normal lines of the segment table.
        return getHeightOfCatalogPerLine() + (getHeightOfNormalPerLine() * (m_segListRowCount - 1));

    } // end of getHeightOfSegList()


    /**
     * Prints the segment table column names.
     */
    private void printSegListColumnNames() {
        String str[] = new String[SEGMENT_COLUMN_COUNT];
        int    len[] = new int[SEGMENT_COLUMN_COUNT];

        // 3029 Analysis
        str[0] = s_msgBundle.getMessage("3029", false);
        // These width keys must stay the same as in printSegList(), or the segment rows will not
        // line up under the headings.
        len[0] = Integer.valueOf(s_msgBundle.getMessage("4076", false)).intValue();                        // Analysis column width

        // 3030 Type
        str[1] = s_msgBundle.getMessage("3030", false);
        len[1] = Integer.valueOf(s_msgBundle.getMessage("4077", false)).intValue();

        // 3031 Name
        str[2] = s_msgBundle.getMessage("3031", false);
        len[2] = Integer.valueOf(s_msgBundle.getMessage("4078", false)).intValue();

        // 3032 No of Extents
        str[3] = s_msgBundle.getMessage("3032", false);
        len[3] = Integer.valueOf(s_msgBundle.getMessage("4079", false)).intValue();

        // 3033 No of Blocks
        str[4] = s_msgBundle.getMessage("3033", false);
        len[4] = Integer.valueOf(s_msgBundle.getMessage("4080", false)).intValue();

        printARow(str, len, SEGMENT_COLUMN_COUNT);
        printSeparatedLine("-");

    } // end of printSegListColumnNames()


    private void printSeparatedLine(String separator) {
        goToNextLine();
        // The separator is repeated across the printable width. For example, a width of 500 with a
        // '-' 5 wide draws 100 copies.
        int times = getWidthOfPrintingSize() / m_pg.getFontMetrics().stringWidth(separator);
        for (int i = 0; i < times; i++) {
            m_pg.drawString(separator, m_curr_x, m_curr_y);
            m_curr_x += m_pg.getFontMetrics().stringWidth(separator);
        }
    } // end of printSeparatedLine()


    /**
     * Adds a page and prints the given map page.
     */
    public void printMapPage(vdktTEMMapPage mapPage) {

        if (m_pg == null)
            return;

        goToNextPage();
        m_segListRowCount = 0;
        m_dfListRowCount = 0;
        printCatalog(s_msgBundle.getMessage("4095", false));
        goToNextLine();

        // Paint the page maps
        Dimension preferredMapAreaSize = new Dimension(getWidthOfPrintingSize(),
                                                       getHeightOfPrintingSize() - 3 * getCurrentHeightPerLine());
        // The map gets the full printable width and the printable height minus three current line
        // heights.
        mapPage.getMap().paintPrintMap(m_pg, preferredMapAreaSize, m_curr_x, m_curr_y, m_x_indent, m_y_indent, this);

    } // end of printMapPage()


    private int getCurrentHeightPerLine() {

        return m_pg.getFontMetrics().getHeight();

    } // end of getCurrentHeightPerLine()


    /**
     * Returns the height per line for catalog style texts.
     * @return        height per line of catalogs
     */
    private int getHeightOfCatalogPerLine() {

        return m_pg.getFontMetrics(new Font(m_font_name, Font.BOLD, m_catalog_font_size)).getHeight();

    } // end of getHeightOfCatalogPerLine()


    /**
     * Returns the height per line for normal style texts.
     * @return        height per line of normal texts
     */
    private int getHeightOfNormalPerLine() {

        return m_pg.getFontMetrics(new Font(m_font_name, Font.PLAIN, m_normal_font_size)).getHeight();

    } // end of getHeightOfNormalPerLine()


    /**
     * Returns available width for a line.
     * @return        Available width for a line
     */
    private int getWidthOfPrintingSize() {
        // Printable width excludes both side margins. For example, 612 - 2 * 50 = 512.
        return m_pageDimension.width - (2 * m_x_indent);

    } // end of getWidthOfPrintingSize()


    /**
     * Returns available height for a page.
     * @return        Available height for a page
     */
    private int getHeightOfPrintingSize() {

        // Printable height excludes both top and bottom margins, and all page-break checks compare
        // against it.
        return m_pageDimension.height - (2 * m_y_indent);

    } // end of getHeightOfPrintingSize()


    private void printPageNumber() {

        String pageNumber = "- " + m_pageNumber + " -";

        m_pg.setFont(new Font(m_font_name, Font.PLAIN, m_normal_font_size)); // Reset font

        // This places the number near the page centre. For example, a page 612 wide with "- " 6
        // wide starts the text at x = 300.
        m_curr_x = m_pageDimension.width / 2 - m_pg.getFontMetrics().stringWidth("- ");
        // The page number sits one line above the bottom margin.
        m_curr_y = m_pageDimension.height - m_y_indent - getCurrentHeightPerLine();

        m_pg.drawString(pageNumber, m_curr_x, m_curr_y);

    } // end of printPageNumber()


    /**
     * Flushes out to a new page.
     * @return         Graphics object associated with the new page
     */
    protected Graphics goToNextPage() {
        // The current page, including its page number, is finished before the next page's Graphics
        // is fetched.
        flushPage();

        m_pg = m_pj.getGraphics();
        m_pageNumber++;

        // Reset settings
        m_pg.setColor(Color.black);
        // The new page starts in the font size of the section being printed.
        m_pg.setFont(new Font(m_font_name, Font.PLAIN, getCurrentFontSize()));

        m_curr_y = m_y_indent;
        m_curr_x = m_x_indent;
        return m_pg;

    } // end of goToNextPage()


    private int getCurrentFontSize() {
        // Sections other than the title and header use the normal size.
        switch (m_currPrintingSection) {
            case TITLE_SECTION:
                return m_title_font_size;
            case HEADER_SECTION:
                return m_catalog_font_size;
            case DFLIST_SECTION:
            case SEGLIST_SECTION:
                return m_normal_font_size;
            default:
                return m_normal_font_size;
        }
    } // end of getCurrentFontSize()


    /**
     * Print out the list of segments. This map page does not have to be the current map page.
     * @param      segList            Segment list
     */
    public void printSegList(vdktTEMSegList segList) {

        if (m_pg == null)
            return;

        vdktTEMSegItem     tmpSegItem;
        String str[] = new String[SEGMENT_COLUMN_COUNT];
        int    len[] = new int[SEGMENT_COLUMN_COUNT];

        // 4076 - Analysis
        len[0] = Integer.valueOf(s_msgBundle.getMessage("4076", false)).intValue();          // Analysis column width
        // 4077 - Type
        len[1] = Integer.valueOf(s_msgBundle.getMessage("4077", false)).intValue();         // Type column width
        // 4078 - Name
        len[2] = Integer.valueOf(s_msgBundle.getMessage("4078", false)).intValue();         // Name column width
        // 4079 - '# of Extents'
        len[3] = Integer.valueOf(s_msgBundle.getMessage("4079", false)).intValue();         // # of Extents column width
        // 4080 - '# of Blocks'
        len[4] = Integer.valueOf(s_msgBundle.getMessage("4080", false)).intValue();

        // Sort a copy of the segment list.
        vdktTEMSortedSegList sortedSegList = (vdktTEMSortedSegList)segList.getSegList().clone();

        int analysisMask =      sortedSegList.getAnalysisMask();
        int nameMask     =      sortedSegList.getNameMask();

        // Sort by analysis result when the analysis is valid.
        if(segList.isAnalysisValid())
        {
            // Not the same sorting criteria or
            // different sorting order
            if(!sortedSegList.isSorted(analysisMask)
               || !sortedSegList.isAscending())
            {
                sortedSegList.setAscending(true);
                sortedSegList.sortWithMask(analysisMask);
            }
        } // End of 'if' - Sorting for analysis
        else
        {
            // Otherwise sort by name.

            // Not the same sorting criteria or
            // different sorting order
            if(!sortedSegList.isSorted(nameMask)
               || !sortedSegList.isAscending())
            {
                sortedSegList.setAscending(true);
                sortedSegList.sortWithMask(nameMask);
            }
       } // End of 'if' - sorting for name


        m_currPrintingSection = SEGLIST_SECTION;

        m_pg.setFont(new Font(m_font_name, Font.PLAIN, m_normal_font_size));
        m_pg.setColor(Color.black);

        // Move to a new page if the remaining area is too small.
        if (m_pageNumber == 1)
        {
            // Before the segment table starts, there must be room for its bold catalog line, one
            // blank line, the heading row and two trailing lines. Otherwise the table starts on a
            // new page.
            if (getHeightOfTitle()
                + getHeightOfHeader()
                + getHeightOfDfList()
                + getHeightOfNormalPerLine()   // 1 line
                + getHeightOfCatalogPerLine()  // 1 line
                + 2 * getHeightOfNormalPerLine() // 2 more lines after the last table.
                > getHeightOfPrintingSize())
            {
                // Not enough room
                goToNextPage();
                // The datafile rows stay on the previous page, so clearing their count keeps them
                // out of this page's height sums.
                m_dfListRowCount = 0;
            }
        }
        else {
            if (getHeightOfDfList()
                + getHeightOfNormalPerLine()   // 1 line
                + getHeightOfCatalogPerLine()  // 1 line
                + 2 * getHeightOfNormalPerLine() // 2 more lines after the last table.
                > getHeightOfPrintingSize())
            {
                // Not enough room
                goToNextPage();
                m_dfListRowCount = 0;
            }
        }

        // 4097 Segment Report
        printCatalog(s_msgBundle.getMessage("4097", false));
        goToNextLine();

        // An empty list prints message 4115 after a blank line and no column headings.
        if (segList.getLength() == 0) {

            goToNextLine();
            m_pg.drawString(s_msgBundle.getMessage("4115", false), m_curr_x, m_curr_y);
        }
        else { // otherwise

            String unknownSeg = s_msgBundle.getMessage("4085", false);
            String nonTemSeg  = s_msgBundle.getMessage("4086", false);
            String temSeg     = s_msgBundle.getMessage("4087", false);

            // No analysis data available
            if (((vdktTEMSegItem)sortedSegList.elementAt(0)).m_analysis == -1)
            {
                goToNextLine();
                m_pg.drawString(s_msgBundle.getMessage("4088", false), m_curr_x, m_curr_y);
                goToNextLine();
            }

            printSegListColumnNames();

            // The loop length comes from the original list while the items come from the sorted
            // copy, so both must have the same length.
            for (int i = 0; i < segList.getLength(); i++) {

                tmpSegItem = (vdktTEMSegItem)sortedSegList.elementAt(i);

                // Choose the analysis string
                switch (tmpSegItem.m_analysis) {
                    // An analysis of 1 prints message 4086 and 2 prints 4087. Any other value,
                    // including -1, prints 4085.
                    case 1:
                        str[0] = nonTemSeg;
                        break;
                    case 2:
                        str[0] = temSeg;
                        break;
                    default:
                        str[0] = unknownSeg;
                        break;
                }

                str[1]   = VxxTypeConstants.typeIndextoDisplayName(tmpSegItem.m_type);
                str[2]   = tmpSegItem.m_name;
                str[3]   = new Integer(tmpSegItem.m_extents).toString();
                str[4]   = new Integer(tmpSegItem.m_blocks).toString();

                printARow(str, len, SEGMENT_COLUMN_COUNT);

            } // end of for

        } // end of if-then-else

    } // end of printSegList()

    /**
     * This printer is passed to paintPrintMap as the ImageObserver. Returning true asks AWT to
     * keep sending updates for images that are still loading.
     */
    public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
        return true;
    }


    /**
     * Prints a line with datum at the elements of str[].
     *
     * @param   str     Array of data
     * @param   len     Length limit per column
     * @param   n       Number of columns
     */
    private void printARow(String str[], int len[], int n) {

        String  spaceStr = "    ";

        goToNextLine();
        for (int i = 0; i < n; i++) {
            // Text wider than its column is cut to the longest prefix no wider than the column
            // minus four spaces, which leaves a gap before the next column. The cut string is
            // written back into the caller's array.
            if (m_pg.getFontMetrics().stringWidth(str[i]) > len[i]) {
                for (int j = 0; j < str[i].length(); j++) {
                    if (m_pg.getFontMetrics().stringWidth(str[i].substring(0, j)) > (len[i] - m_pg.getFontMetrics().stringWidth(spaceStr))) {
                        str[i] = str[i].substring(0, j - 1);
                        break;
                    }
                }
            }
            m_pg.drawString(str[i], m_curr_x, m_curr_y);
            // x advances by the fixed column width, not by the text width, so every row lines up
            // with the headings.
            m_curr_x += len[i];
        }
    } // end of printARow()


    /**
     * Stops drawing and send the current page to the printer. The graphics object becomes unavailable.
     */
    public void flushPage() {

        if (m_pg == null)
            return;
        printPageNumber();
        try {
            // Disposing the page Graphics is what ends a page of an AWT PrintJob, so dispose()
            // sits in finally and still runs if printAll throws. After this m_pg cannot be drawn
            // on until goToNextPage() fetches the next page's Graphics.
            m_frame.printAll(m_pg);
        } finally {
            m_pg.dispose();
        }

    } // end of flushPage()


    /**
     * Ends the print job.
     */
    public void endPrint() {
        if (m_pg == null)
            return;
        // This only ends the job. Printing the page number and disposing the current page happen
        // in flushPage(), not here.
        m_pj.end();
        m_frame.dispose();
    } // end of endPrint()


} // end of class vdktTEMPrinter
