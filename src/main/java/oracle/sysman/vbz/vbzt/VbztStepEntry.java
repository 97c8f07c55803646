package oracle.sysman.vbz.vbzt;

/**
 * One line of a script step as VbztScript saves it: its type (SQL, COMMENT, TCL...), its text and
 * the number of the step it belongs to (0 for lines outside steps).
 */
class VbztStepEntry
{
    String m_lineType;
    String m_text;
    int    m_stepNo;

    VbztStepEntry(String lineType, String text, int stepNo)
    {
        m_lineType = lineType;
        m_text = (text == null) ? "" : text;
        m_stepNo = stepNo;
    }
}
