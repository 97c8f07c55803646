/*
 * Keeps every distinct text line in one binary search tree, balanced with red-black rules, so the
 * two sides of a diff can be matched line by line. The tree hangs from a static root shared by all
 * callers, so nullifyRootNode must run before each new comparison. createNewNode is the entry
 * point: findNode returns an existing node or adds a new leaf, rotate rebalances only newly added
 * nodes, and the node's state then records whether the line has appeared once in the old text,
 * once in the new text, once in each, or some other mix. isLineUnique reports the once-in-each
 * case.
 */
package oracle.sysman.vtz.vtzd;

public class VtzdNode
{
    /**
     * A single tree per class; leftRotate and rightRotate replace it when a rotation lifts a node
     * to the top.
     */
    private static VtzdNode m_rootNode = null;
    private VtzdNode m_leftNode = null;
    private VtzdNode m_rightNode = null;
    private VtzdNode m_parentNode = null;

    /**
     * Set only for old-text lines, so it holds the last old-side position at which this line
     * appeared.
     */
    private int m_lineNumber;
    /**
     * Always one of the five state constants below, starting at m_newNode.
     */
    private int m_lineState;
    private String m_currentLine;

    /**
     * m_newNode marks a node just added by findNode and not yet classified by createNewNode.
     */
    static final int m_newNode      = 0;
    static final int m_oldOneTime   = 1;
    static final int m_newOneTime   = 2;
    static final int m_inOldAndNew  = 3;
    static final int m_otherKind    = 4;

    /**
     * RED is 0, so an int field left unset already reads as RED.
     */
    static final int RED        = 0;
    static final int BLACK      = 1;

    private int m_color;

    public static void nullifyRootNode()
    {
        m_rootNode = null;
    }

    VtzdNode(String aLine)
    {
        m_leftNode = null ;
        m_rightNode = null ;
        m_parentNode = null ;
        m_lineState = m_newNode;
        m_currentLine = aLine;
    }

    public static VtzdNode createNewNode(String aLine, boolean isOldLine, int lineNumber)
    {
        VtzdNode crntNodePtr = null;
        VtzdNode tempNodePtr = findNode(aLine);
        // A brand-new line is balanced into the tree once, then tagged with the side it came from.
        if(tempNodePtr.m_lineState == m_newNode) {
            rotate(tempNodePtr);
            if(isOldLine)
                tempNodePtr.m_lineState = m_oldOneTime;
            else
                tempNodePtr.m_lineState = m_newOneTime;
        } else if((tempNodePtr.m_lineState == m_oldOneTime && !isOldLine) ||
                   tempNodePtr.m_lineState == m_newOneTime && isOldLine) {
            // The line was seen once on one side and is now seen on the other, for example "x" in
            // old and then "x" in new.
            tempNodePtr.m_lineState = m_inOldAndNew;
        } else {
            // Any other repeat, such as a second old "x" or a third sighting after m_inOldAndNew,
            // falls here, and the state stays here from then on.
            tempNodePtr.m_lineState = m_otherKind;
        }

        // A later old occurrence overwrites the number, while new-text lines leave it alone.
        if(isOldLine)
            tempNodePtr.m_lineNumber = lineNumber;

        return tempNodePtr;
    }


    /**
     * Red-black insert fix-up, starting from a node just added as a leaf. For the first node,
     * which is the root, the loop is skipped and the root is only painted black.
     */
    public static void rotate(VtzdNode currentNode)
    {

        currentNode.m_color = RED;
        // Two reds in a row break the rule, so repair continues upward until the parent is black
        // or the root is reached.
        while(currentNode != m_rootNode && currentNode.m_parentNode.m_color == RED) {

            if(currentNode.m_parentNode == currentNode.m_parentNode.m_parentNode.m_leftNode) {
                VtzdNode parentSibling = currentNode.m_parentNode.m_parentNode.m_rightNode;
                // If the parent's sibling is red, recoloring alone is enough: the parent and its
                // sibling become black, the grandparent becomes red, and the check restarts two
                // levels up.
                if(parentSibling != null && parentSibling.m_color == RED) {
                    currentNode.m_parentNode.m_color = BLACK;
                    parentSibling.m_color = BLACK;
                    currentNode.m_parentNode.m_parentNode.m_color = RED;
                    currentNode = currentNode.m_parentNode.m_parentNode;
                } else {
                    // An inner child is first turned into an outer child by rotating at the
                    // parent, so that the one grandparent rotation below settles the case.
                    if(currentNode == currentNode.m_parentNode.m_rightNode) {
                        currentNode = currentNode.m_parentNode;
                        leftRotate(currentNode);
                    }
                    currentNode.m_parentNode.m_color = BLACK;
                    if(currentNode.m_parentNode.m_parentNode != null) {
                        currentNode.m_parentNode.m_parentNode.m_color = RED;
                        rightRotate(currentNode.m_parentNode.m_parentNode);
                    }
                }
            } else {
                // Mirror of the branch above, for a parent that is the right child of its own
                // parent.
                VtzdNode parentSibling = currentNode.m_parentNode.m_parentNode.m_leftNode;
                if(parentSibling != null && parentSibling.m_color == RED) {
                    currentNode.m_parentNode.m_color = BLACK;
                    parentSibling.m_color = BLACK;
                    currentNode.m_parentNode.m_parentNode.m_color = RED;
                    currentNode = currentNode.m_parentNode.m_parentNode;
                } else {
                    if(currentNode == currentNode.m_parentNode.m_leftNode) {
                        currentNode = currentNode.m_parentNode;
                        rightRotate(currentNode);
                    }
                    currentNode.m_parentNode.m_color = BLACK;
                    if(currentNode.m_parentNode.m_parentNode != null)
                    {
                        currentNode.m_parentNode.m_parentNode.m_color = RED;
                        leftRotate(currentNode.m_parentNode.m_parentNode);
                    }
                }
            }

        }
        // Recoloring can leave the root red, so it is forced back to black on every exit.
        m_rootNode.m_color = BLACK;
    }


    /**
     * Lifts x's right child y into x's place, and x becomes y's left child. Nothing changes when x
     * has no right child.
     */
    private static void leftRotate(VtzdNode x) {
        VtzdNode y = x.m_rightNode;

        if(y == null)
            return;

        x.m_rightNode = y.m_leftNode;
        if(y.m_leftNode != null) {
            y.m_leftNode.m_parentNode = x;
        }
        y.m_parentNode = x.m_parentNode;

        // If x was the top of the tree, the static root must now point at y, or the tree would be
        // lost.
        if(x.m_parentNode == null) {
            m_rootNode = y;
        } else if(x == x.m_parentNode.m_leftNode) {
            x.m_parentNode.m_leftNode = y;
        } else {
            x.m_parentNode.m_rightNode = y;
        }
        y.m_leftNode = x;
        x.m_parentNode = y;
    }


    /**
     * Mirror of leftRotate: lifts y's left child x into y's place, and y becomes x's right child.
     */
    private static void rightRotate(VtzdNode y) {
        VtzdNode x = y.m_leftNode;

        if(x == null)
            return;

        y.m_leftNode = x.m_rightNode;
        if(x.m_rightNode != null) {
            x.m_rightNode.m_parentNode = y;
        }
        x.m_parentNode = y.m_parentNode;

        if(y.m_parentNode == null) {
            m_rootNode = x;
        } else if(y == y.m_parentNode.m_rightNode) {
            y.m_parentNode.m_rightNode = x;
        } else {
            y.m_parentNode.m_leftNode = x;
        }
        x.m_rightNode = y;
        y.m_parentNode = x;
    }


    /**
     * Walks down from the root using String.compareTo. When the node's line sorts after aLine the
     * walk goes right, and when it sorts before, it goes left. For example, with root "b", the
     * line "a" goes to the right. An equal line returns the existing node. Otherwise a new leaf is
     * attached and returned with state m_newNode, which is how createNewNode tells it apart.
     */
    public static VtzdNode findNode(String aLine)
    {
        VtzdNode crntNodePtr = m_rootNode;

        if(m_rootNode == null) {
            m_rootNode = new VtzdNode(aLine);
            return m_rootNode;
        }

        while(true)
        {
            int result = (crntNodePtr.m_currentLine).compareTo(aLine);
            if(result == 0)
                return crntNodePtr;

            if(result > 0) {
                if(crntNodePtr.m_rightNode == null) {
                    crntNodePtr.m_rightNode = new VtzdNode(aLine);
                    crntNodePtr.m_rightNode.m_parentNode = crntNodePtr;
                    return crntNodePtr.m_rightNode;
                }
                crntNodePtr = crntNodePtr.m_rightNode;
            }
            if(result < 0) {
                if(crntNodePtr.m_leftNode == null) {
                    crntNodePtr.m_leftNode = new VtzdNode(aLine);
                    crntNodePtr.m_leftNode.m_parentNode = crntNodePtr;
                    return crntNodePtr.m_leftNode;
                }
                crntNodePtr = crntNodePtr.m_leftNode;
            }
        }
    }

    /**
     * True only for a line seen exactly once in the old text and once in the new text so far.
     */
    public boolean isLineUnique()
    {
        if( m_lineState == m_inOldAndNew)
            return true;
        else
            return false;
    }

    void printLine()
    {
    }

    public String getLine()
    {
        return m_currentLine;
    }

    public int getLineState()
    {
        return m_lineState;
    }

    public int getLineNum()
    {
        return m_lineNumber;
    }

}
