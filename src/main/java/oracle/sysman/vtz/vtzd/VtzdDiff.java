package oracle.sysman.vtz.vtzd;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

import oracle.sysman.vxx.VxxString;

public class VtzdDiff extends java.lang.Object
{

    //
    // Members
    //

    private Vector            m_oldColorVector         = null;
    private Vector            m_newColorVector         = null;
    private VtzdOldTextArea   m_oldTextArea            = null;
    private VtzdNewTextArea   m_newTextArea            = null;

    /**
     * Sentinel block size stored just past the last old line.
     */
    final int                 UNREAL                   = Integer.MAX_VALUE;

    VtzdFileInfo              oldinfo;
    VtzdFileInfo              newinfo;

    // indicates whether Newfile is being displayed.
    private boolean           m_newTextAreaActive      = false;

    // Difference translation table/diff status variables
    int[]                     blockSize;
    /**
     * Holds 0 while a change is in progress and 1 while an insertion is; nothing in this class
     * reads it back.
     */
    private int               m_changeinProgress       = 2;
    private int               m_changedTo              = 0;
    private int               m_changedFrom            = 0;
    private int               m_deletedCount           = 0;

    // Text collected for the old and new text areas
    private StringBuffer      m_oldBuffer              = new StringBuffer(100000);
    private StringBuffer      m_newBuffer              = new StringBuffer(100000);

    // Color defintions
    public static String      GREEN                    = "Green";
    public static String      BLUE                     = "Blue";
    public static String      RED                      = "Red";
    public static String      NORMAL                   = "Normal";
    public static String      BLANK_LINES              = "BlankLines";

    private boolean           m_changed                = false;

    // File difference status
    public static final int   idle                     = 0;
    public static final int   delete                   = 1;
    public static final int   insert                   = 2;
    public static final int   movenew                  = 3;
    public static final int   moveold                  = 4;
    public static final int   same                     = 5;
    public static final int   change                   = 6;

    private Vector            m_changedLineNbs;

    // Utility Status variables for Printing functions
    private int               printstatus;
    private boolean           anyprinted;
    private int               printoldline;
    private int               printnewline;

    private Vector            oldInfoLines             = new Vector(100000);
    private Vector            newInfoLines             = new Vector(100000);

    // Private members
    private String            m_oldFile;
    private String            m_newFile;
    private int               m_type;

    private boolean           m_logicalSQLCompare      = false;

    VtzdDiff()
    {

    }

    public void doDiff(String oldFile, String newFile, int type, boolean logicalSQLCompare)
    {
        // nullify the root node of the binary tree. (Since its static has to
        // start afresh)
        VtzdNode.nullifyRootNode();

        m_logicalSQLCompare = logicalSQLCompare;

        // object members
        m_oldColorVector = new Vector(100000);
        m_newColorVector = new Vector(100000);
        m_oldBuffer = new StringBuffer(100000);
        m_newBuffer = new StringBuffer(100000);
        m_changedLineNbs = null;
        m_changedLineNbs = new Vector();

        // create vtzdinfo object
        oldinfo = new VtzdFileInfo(oldFile, type);
        newinfo = new VtzdFileInfo(newFile, type);

        try
        {
            readInformation(oldinfo, type);
            readInformation(newinfo, type);
        }
        catch (IOException ie)
        {
            throw new UncheckedIOException(ie);
        }

        // Arrays are indexed by 1-based line number plus the sentinel at maxLine + 1, hence + 2;
        // e.g. 10 old and 7 new lines give indices 0..11.
        int maxlinesize = (oldinfo.maxLine > newinfo.maxLine ? oldinfo.maxLine : newinfo.maxLine) + 2;
        blockSize = new int[maxlinesize];
        // Called once both line counts are known from the reads above.
        oldinfo.allocate();
        newinfo.allocate();
        // translate() must finish all mappings before printout() walks them, and printout() fills
        // the buffers that are copied below.
        translate();
        printout();

        // Transfer the string buffer items to old and new text areas
        String old = new String(m_oldBuffer);
        String news = new String(m_newBuffer);

        // setOldTextArea and setNewTextArea must have been called before doDiff, since both areas
        // are used here unconditionally.
        m_oldTextArea.setText(old);
        m_newTextArea.setText(news);

        // we need to calculate the changed line numbers: the vector receives
        // the index of the first line of each run of marked lines
        Vector colorVector = getOldColorVector();
        String prevLineColorVal;
        //
        prevLineColorVal = "";
        for (int i = 0; i < colorVector.size(); i++)
        {
            String colorVal = (String) colorVector.elementAt(i);
            // unmarked line ends the current run
            if (colorVal.equals(NORMAL))
            {
                prevLineColorVal = colorVal;
                continue;
            }

            // Consecutive lines of the same color count once; BLANK_LINES counts as a mark too.
            // E.g. colors Normal, Blue, Blue, Red, Normal record indices 1 and 3.
            if (!prevLineColorVal.equals(colorVal))
            {
                m_changedLineNbs.addElement(new Integer(i));
                prevLineColorVal = colorVal;
            }
        }
    }

    /**
     * Sets the OldTextArea to old
     */
    public void setOldTextArea(VtzdOldTextArea textAreaOld)
    {
        m_oldTextArea = textAreaOld;
    }

    /**
     * Sets the NewTextArea to news
     */
    public void setNewTextArea(VtzdNewTextArea textAreaNews)
    {
        m_newTextArea = textAreaNews;
    }

    /**
     * Returns the LineNumbers that are changed
     */
    public Vector getChangedLineNumbers()
    {
        return m_changedLineNbs;
    }

    /**
     * Returns the vector that represents the color of the line regarding old file
     */
    public Vector getOldColorVector()
    {
        return m_oldColorVector;
    }

    /**
     * Returns the vector that represents the color of the line regarding new file
     */
    public Vector getNewColorVector()
    {
        return m_newColorVector;
    }

    /**
     * Jump to the line
     */
    public void jumpLocation(int line)
    {
        // Routes to whichever text area is currently shown.
        if (isNewTextAreaActive())
            m_newTextArea.jumpLocation(line);
        else
            m_oldTextArea.jumpLocation(line);
    }

    //
    // Methods
    //

    //
    // Read information
    //
    private void readInformation(VtzdFileInfo aInfo, int type) throws IOException
    {
        {
            // reading info in
            aInfo.maxLine = 0;
            String line;
            for (;;)
            {
                line = aInfo.file.readLine();
                if (line == null)
                    break;
                saveLine(line, aInfo);
            }
        }
    }

    //
    // Save volatile information
    //
    private void saveLine(String aLine, VtzdFileInfo aInfo)
    {
        // Line numbers start at 1; slot 0 holds the start sentinel of the mappings table.
        int line = ++aInfo.maxLine;
        // More than 100000 lines in either file ends the whole process.
        if (line > 100000)
        {
            System.err.println("MAXLINECOUNT exceeded, must stop.");
            System.exit(1);
        }

        // The second argument is true only for lines of the old file.
        aInfo.binaryTreeNode[line] = VtzdNode.createNewNode(aLine, (aInfo == oldinfo), line);

    }

    //
    // TRANSLATE forms a coarse linkage between the two files to be
    // compared.
    //
    private void translate()
    {
        // + 2 covers slot 0 and the end sentinel at maxLine + 1; -1 marks a line with no partner
        // yet.
        int oldCount = oldinfo.maxLine + 2;
        int newCount = newinfo.maxLine + 2;

        // clear the mappings elements
        for (int i = 0; i < newCount; i++)
            newinfo.mappingsTable[i] = -1;

        for (int i = 0; i < oldCount; i++)
            oldinfo.mappingsTable[i] = -1;

        // Order matters: unique lines give anchors, the forward and backward scans grow runs from
        // those anchors, ignoreSpaces then pairs by text, and scanBlocks needs the final mappings.
        scanUnique();

        scanForward();

        scanBackward();

        ignoreSpaces();

        scanBlocks();
    }

    //
    // By traversing both files from line-1-ahead to end-of-file, we pick up
    // sequences of sameness that contain non-unique lines such as blank lines.
    //
    private void ignoreSpaces()
    {
        for (int i = 0; i <= newinfo.maxLine; i++)
        {
            // Only unpaired lines right after a paired one are examined; the inner loop advances i
            // itself.
            int oldLine = newinfo.mappingsTable[i];
            if (oldLine < 0)
                continue;

            // Here, newArray(i) pairs up with oldLine.
            for (int j = oldLine + 1;; j++)
            {
                if (j > oldinfo.maxLine)
                    break;
                if (oldinfo.mappingsTable[j] >= 0)
                    break;
                i++;
                if (i > newinfo.maxLine)
                    break;
                // Steps back so that the outer loop examines the lines after this paired one too.
                if (newinfo.mappingsTable[i] >= 0)
                {
                    i--;
                    break;
                }

                VtzdNode leftNode = oldinfo.binaryTreeNode[j];
                VtzdNode rightNode = newinfo.binaryTreeNode[i];

                String lhs = new String(leftNode.getLine());
                String rhs = new String(rightNode.getLine());

                // Pairs by text content rather than node identity, and with the flag set by
                // logicalSQLStringsEqual, so lines the earlier scans left unpaired can still
                // match.
                if (m_logicalSQLCompare)
                {
                    if (VxxString.logicalSQLStringsEqual(lhs, rhs))
                    {
                        newinfo.mappingsTable[i] = j;
                        oldinfo.mappingsTable[j] = i;
                    }
                }
                else
                {

                    if (lhs.equals(rhs))
                    {
                        newinfo.mappingsTable[i] = j;
                        oldinfo.mappingsTable[j] = i;
                    }
                }
            }
        }
    }

    //
    // Scan the remaining lines and select simple steps
    //
    private void scanRemaining()
    {
        // seek gaps
        for (int i = 0; i <= newinfo.maxLine; i++)
        {

            //
            // First scan each line in newinfo seeking items
            // that don't have mappings.
            //
            int oldLine = newinfo.mappingsTable[i];
            if (oldLine < 0)
            {
                // Here we attempt the plain and simple match: Same number, not
                // separated.
                if (oldLine + 1 > oldinfo.maxLine)
                    return;
                if (i + 1 > newinfo.maxLine)
                    return;

                VtzdNode leftNode = oldinfo.binaryTreeNode[i];
                VtzdNode rightNode = newinfo.binaryTreeNode[i];
                if (leftNode == null || rightNode == null)
                    continue;

                if (!leftNode.getLine().equals(rightNode.getLine()))
                    continue; // no match: can't do.
                newinfo.mappingsTable[i] = i;
                oldinfo.mappingsTable[i] = i;
                continue;
            }
            else
            {
                // Here we have matches, so continue.
                continue;
            }
        }
    }

    //
    // Build up a table of mappings between the lines that are unique
    // in both files.
    //
    private void scanUnique()
    {
        // build the main table
        int i;

        for (i = 1; i <= newinfo.maxLine; i++)
        {
            VtzdNode rightNode = newinfo.binaryTreeNode[i];
            if (rightNode.isLineUnique())
            {
                // The node's line number is used as the old-file index of the partner line.
                int oldLine = rightNode.getLineNum();
                newinfo.mappingsTable[i] = oldLine;
                oldinfo.mappingsTable[oldLine] = i;
            }
        }
        // Start and end sentinels pair 0 with 0 and maxLine + 1 with maxLine + 1, so the forward
        // and backward scans have an anchor at each end even when no line is unique.
        newinfo.mappingsTable[0] = 0;
        oldinfo.mappingsTable[0] = 0;
        newinfo.mappingsTable[newinfo.maxLine + 1] = (oldinfo.maxLine + 1);
        oldinfo.mappingsTable[oldinfo.maxLine + 1] = (newinfo.maxLine + 1);
    }

    //
    // Pick up sequences from match to mismatch
    //
    private void scanForward()
    {
        // seek matches
        for (int i = 0; i <= newinfo.maxLine; i++)
        {
            //
            // First scan each line in newinfo seeking items
            // that have mappings.
            //
            int j;
            int k = newinfo.mappingsTable[i];
            if (k < 0)
                continue;
            // Here, newinfo.mappingsTable(i) = k
            // scan here.
            for (j = k + 1;; j++)
            {
                if (j > oldinfo.maxLine)
                    break;
                if (oldinfo.mappingsTable[j] >= 0)
                    break;
                i++;
                if (i > newinfo.maxLine)
                    break;
                if (newinfo.mappingsTable[i] >= 0)
                    break;

                // Compares node references, so lines pair here only when createNewNode returned
                // the same node for both.
                if (newinfo.binaryTreeNode[i] != oldinfo.binaryTreeNode[j])
                    break;
                newinfo.mappingsTable[i] = j;
                oldinfo.mappingsTable[j] = i;
            }
        }
    }

    //
    // Pick up sequences from match to mismatch
    //
    private void scanBackward()
    {
        // Starts at the end sentinel so runs just before end of file are reached.
        for (int i = newinfo.maxLine + 1; i > 0; i--)
        {

            int j;
            int k = newinfo.mappingsTable[i];
            if (k < 0)
                continue;
            // Here, newinfo.mappingsTable(i) = k
            // scan here.
            for (j = k - 1;; j--)
            {
                if (j <= 0)
                    break;
                if (oldinfo.mappingsTable[j] >= 0)
                    break;
                i--;
                if (i <= 0)
                    break;
                if (newinfo.mappingsTable[i] >= 0)
                    break;
                if (newinfo.binaryTreeNode[i] != oldinfo.binaryTreeNode[j])
                    break;
                newinfo.mappingsTable[i] = j;
                oldinfo.mappingsTable[j] = i;
            }
        }

    } // scanBackward()

    //
    // Find out the blocks of lines that remain sequenced.
    // 'Sequenced' implies both absolute sequencing and swaps.
    // Algorithm must find blocks that are linear AND blocks
    // that might be reversed.
    //
    // To that end we introduce numbers. A zero by default
    // indicates noncontiguity. Actual counts indicate contiguity.
    //
    void scanBlocks()
    {
        // Result: blockSize[start] holds the length of each run of old lines whose partners are
        // consecutive new lines; every other slot is 0. E.g. mappings 1→1, 2→2, 3→-1, 4→5, 5→6
        // give blockSize[1]=2 and blockSize[4]=2.
        int curblock = 0;
        int prevnew = -1;

        // Initialize blockSize counts
        int j;
        for (j = 1; j <= oldinfo.maxLine; j++)
            blockSize[j] = 0;

        blockSize[oldinfo.maxLine + 1] = UNREAL;

        for (int i = 1; i <= oldinfo.maxLine; i++)
        {

            int k = oldinfo.mappingsTable[i];
            if (k < 0)
            { // deleted
                curblock = 0;
            }
            else
            {
                if (curblock == 0)
                    curblock = i;

                // no longer sequential?
                if (k != (prevnew + 1))
                    curblock = i;
                blockSize[curblock]++;
            }
            prevnew = k;
        }
    }

    //
    // Traverse matches looking for differences.
    //
    void printout()
    {

        printstatus = idle;
        anyprinted = false;

        printnewline = 1;
        printoldline = 1;

        for (;;)
        {
            if (printoldline > oldinfo.maxLine)
            {
                consumeFromNewInfo();
                return;
            }
            if (printnewline > newinfo.maxLine)
                break;

            // unmapped new line: changed or inserted
            if (newinfo.mappingsTable[printnewline] < 0)
            {
                if (oldinfo.mappingsTable[printoldline] < 0)
                {
                    m_changeinProgress = 0;
                    showChangedLines();
                    continue;
                }

                m_changeinProgress = 1;
                showInsertedLines();

                continue;
            }

            if (oldinfo.mappingsTable[printoldline] < 0)
            {
                // deleted line
                changesDone();
                showDeletedLines();
                continue;
            }

            // A negative size marks an old block already emitted by showMovedLines.
            if (blockSize[printoldline] < 0)
            { // moved
                changesDone();
                skipOldBlock();
                continue;
            }

            if (oldinfo.mappingsTable[printoldline] == printnewline)
            {
                // normal line
                changesDone();
                showSameLines();
                continue;
            }
            // Paired but out of order: treated as a move.
            changesDone();
            showMovedLines();
            continue;

        } // for loop

        // New file exhausted first; the old lines left over are emitted here.
        consumeFromOldInfo();

    }

    /**
     * Pads the shorter side with blank lines so both text areas stay line-aligned. E.g. 3 inserted
     * against 1 changed line appends 2 blanks to the old side. Must run before the next paired
     * line is emitted so the padding lands ahead of it.
     */
    private void changesDone()
    {
        // pad the shorter side with blank lines
        if (m_changedTo > m_changedFrom)
        {
            for (int i = 0; i < m_changedTo - m_changedFrom; i++)
            {
                m_oldBuffer.append("\n");
                m_oldColorVector.addElement(BLANK_LINES);
            }
        }
        else if (m_changedFrom > m_changedTo)
        {
            for (int i = 0; i < m_changedFrom - m_changedTo; i++)
            {
                m_newBuffer.append("\n");
                m_newColorVector.addElement(BLANK_LINES);
            }
        }
        else if (m_deletedCount > 0)
        {
            for (int i = 0; i < m_deletedCount; i++)
            {
                m_newBuffer.append("\n");
                m_newColorVector.addElement(BLANK_LINES);
            }
        }
        // reset all variables
        m_changedTo = 0;
        m_changedFrom = 0;
        m_deletedCount = 0;
    }

    //
    // Consume the remaining lines from a given information buffer,
    // which is assumed to have a pending line.
    //
    void consumeFromNewInfo()
    {
        for (;;)
        {
            if (printnewline > newinfo.maxLine)
                break;
            if (newinfo.mappingsTable[printnewline] < 0)
            {
                showInsertedLines();
                continue;
            }
            else
            {
                showMovedLines();
                continue;
            }
        }
        changesDone();
    }

    void consumeFromOldInfo()
    {
        int k;
        for (;;)
        {
            if (printoldline > oldinfo.maxLine)
                break;
            k = oldinfo.mappingsTable[printoldline];
            // showMovedLines reads the block at the partner line, so printnewline must point at
            // it.
            printnewline = k;
            if (k < 0)
            {
                showDeletedLines();
                continue;
            }
            else if (blockSize[printoldline] < 0)
            {
                skipOldBlock();
                continue;
            }
            else
            {
                showMovedLines();
                continue;
            }
        }
    }

    void showDeletedLines()
    {

        if ((printstatus != delete))
        {
            //
        }
        printstatus = delete;

        oldinfo.binaryTreeNode[printoldline].printLine();
        m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline].getLine());
        m_oldBuffer.append("\n");

        // Blue marks a deleted line; the deletion is counted for the padding in changesDone.
        m_oldColorVector.addElement(BLUE);

        anyprinted = true;
        printoldline++;
        m_deletedCount++;
    }

    void showInsertedLines()
    {
        // Marking for the color display
        if (printstatus == change)
        {
            m_changed = true;
        }
        else if (printstatus != insert)
        {
            m_changed = false;
        }

        if (m_changed)
            m_newColorVector.addElement(RED);
        else
            m_newColorVector.addElement(GREEN);

        printstatus = insert;

        newinfo.binaryTreeNode[printnewline].printLine();
        m_newBuffer.append(newinfo.binaryTreeNode[printnewline].getLine());
        m_newBuffer.append("\n");

        anyprinted = true;
        printnewline++;
        // Counted so changesDone can pad the old side.
        m_changedTo++;
    }

    void showChangedLines()
    {
        if ((printstatus != change))
        {
            //
        }
        printstatus = change;

        oldinfo.binaryTreeNode[printoldline].printLine();
        // export string to the old textarea
        m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline].getLine());
        m_oldBuffer.append("\n");
        m_oldColorVector.addElement(RED);
        anyprinted = true;
        printoldline++;
        // Counted so changesDone can pad the new side.
        m_changedFrom++;
    }

    /**
     * Skips the inner lines (size 0) of an old block and stops at an unpaired line or at the next
     * block start. Only the last line passed over is emitted, in blue.
     */
    void skipOldBlock()
    {
        printstatus = idle;

        for (;;)
        {
            printoldline++;
            if (printoldline > oldinfo.maxLine)
                break;
            if (oldinfo.mappingsTable[printoldline] < 0)
                break;
            if (blockSize[printoldline] == 0)
                continue;
            break;
        }
        // Reached end of file: nothing is added on the new side.
        if (printoldline > oldinfo.maxLine)
        {
            oldinfo.binaryTreeNode[printoldline - 1].printLine();
            m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline - 1].getLine());
            m_oldBuffer.append("\n");

            m_oldColorVector.addElement(BLUE);

            return;
        }

        if (oldinfo.mappingsTable[printoldline] < 0)
        {
            oldinfo.binaryTreeNode[printoldline - 1].printLine();
            // export string to both textareas
            m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline - 1].getLine());
            m_oldBuffer.append("\n");
            m_oldColorVector.addElement(BLUE);
            m_newBuffer.append("\n");
            m_newColorVector.addElement(BLUE);

        }
        else
        {
            oldinfo.binaryTreeNode[printoldline - 1].printLine();
            // export string to both textareas
            m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline - 1].getLine());
            m_oldBuffer.append("\n");
            m_oldColorVector.addElement(BLUE);
            m_newBuffer.append("\n");
            m_newColorVector.addElement(BLUE);
        }
    }

    /**
     * Advances past new lines inside a block; blockSize is indexed by the partner's old line
     * number. Returns without output at end of file or at an unpaired line.
     */
    void skipNewBlock()
    {
        printstatus = idle;

        for (;;)
        {
            printnewline++;
            if (printnewline > newinfo.maxLine)
                break;
            int k = newinfo.mappingsTable[printnewline];
            if (k < 0)
                break;
            if (blockSize[k] == 0)
                continue;
            oldinfo.binaryTreeNode[printoldline - 1].printLine();
            // export string to both textareas
            m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline - 1].getLine());
            m_oldBuffer.append("\n");
            m_oldColorVector.addElement(NORMAL);
            m_newBuffer.append("\n");
            m_newColorVector.addElement(NORMAL);
            return;
        }
    }

    void showSameLines()
    {
        int j;

        int oldlines, newlines;
        printstatus = idle;
        // The caller passes only mutually paired lines; any other state ends the process.
        if (newinfo.mappingsTable[printnewline] != printoldline)
        {
            System.err.println("BUG IN LINE REFERENCING");
            System.exit(1);
        }

        oldlines = blockSize[printoldline];
        j = blockSize[printoldline];
        int k = newinfo.mappingsTable[printnewline];
        // k equals printoldline after the check above, so both sides print the same count and stay
        // aligned.
        newlines = blockSize[k];

        // Let'em PRINT.
        while (j > 0)
        {
            oldinfo.binaryTreeNode[printoldline].printLine();
            // export string to the old textarea
            m_oldBuffer.append(oldinfo.binaryTreeNode[printoldline].getLine());
            m_oldBuffer.append("\n");
            m_oldColorVector.addElement(NORMAL);
            j--;
            printoldline++;
        }
        while (newlines > 0)
        {
            newinfo.binaryTreeNode[printnewline].printLine();
            // export string to the new textarea
            m_newBuffer.append(newinfo.binaryTreeNode[printnewline].getLine());
            m_newBuffer.append("\n");
            m_newColorVector.addElement(NORMAL);

            newlines--;
            printnewline++;
        }
    }

    void showMovedLines()
    {
        // Both sizes are looked up by old line number; newptr is the old partner of the current
        // new line.
        int oldlines = blockSize[printoldline];
        int newptr = newinfo.mappingsTable[printnewline];
        int newlines = blockSize[newptr];

        if (newlines < 0)
        {
            skipNewBlock();
        }
        else if (oldlines >= newlines)
        {

            // Marks the old block as emitted, so printout later skips it through skipOldBlock.
            blockSize[newptr] = -1;

            // write out the mess.
            while (newlines > 0)
            {
                newinfo.binaryTreeNode[printnewline].printLine();
                // export string to the new textarea
                m_newBuffer.append(newinfo.binaryTreeNode[printnewline].getLine());
                m_newBuffer.append("\n");

                m_newColorVector.addElement(RED);
                // Counted so the next changesDone pads the old side for the moved lines.
                m_changedTo++;

                newlines--;
                printnewline++;
            }
            anyprinted = true;
            printstatus = idle;
        }
        else
        {
            // The old block is larger, so it is skipped here instead.
            skipOldBlock();
        }
    }

    public void newTextAreaActive(boolean active)
    {
        m_newTextAreaActive = active;
    }

    public boolean isNewTextAreaActive()
    {
        return m_newTextAreaActive;
    }

}
