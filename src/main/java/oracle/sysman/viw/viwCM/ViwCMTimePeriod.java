/*
 * Holds totals for one day and time-period slot: elapsed time kept in minutes, an arbitrary data
 * object, and a list of distinct child ids with a separate count. Only addChildID and
 * incrNumChildIDs change the count, so it can differ from the size of the list.
 */
package oracle.sysman.viw.viwCM;

import java.util.Vector;

public class ViwCMTimePeriod
{
        public ViwCMTimePeriod( int iDay, int iTime )
        {
                m_childIDs = new Vector();
                m_iDay  = iDay;
                m_iTime = iTime;
        }

        public String toString()
        {
                return new String("Day: " + m_iDay + " Time Period: " + m_iTime);
        }

        public int getNumChildIDs()
        {
                return m_numChildIDs;
        }

        public double getMinutes()
        {
                return m_Minutes;
        }

        public void setSeconds( int iSeconds )
        {
                // Converts seconds to fractional minutes: 90 seconds gives 1.5, and a later
                // incrSeconds(30) makes it 2.0.
                m_Minutes = ((double)iSeconds) / 60.0;
        }

        public void incrSeconds( int iSeconds )
        {
                m_Minutes += ((double)iSeconds) / 60.0;
        }

        public void setData( Object obj )
        {
                m_obj = obj;
        }

        public Object getData( )
        {
                return m_obj;
        }

        public Vector getChildIDs()
        {
                return m_childIDs;
        }

        public void addChildID( Integer iID )
        {
                addChildID( iID, true );
        }

        public void addChildID( Integer iID, boolean incr )
        {
                // A duplicate id is ignored completely, neither stored nor counted; with incr
                // false, a new id is stored without being counted.
                if(!m_childIDs.contains( iID ))
                {
                        m_childIDs.addElement( iID );
                        if(incr)
                                incrNumChildIDs(1);
                }
        }

        public void removeAllChildIDs( )
        {
                // Clears the ids but leaves m_numChildIDs unchanged.
                m_childIDs.removeAllElements();
        }

        public void incrNumChildIDs(int iNum)
        {
                m_numChildIDs += iNum;
        }

        protected void finalize()
                throws java.lang.Throwable
        {
                m_childIDs.removeAllElements();
                m_childIDs = null;

                super.finalize();
        }

        double m_Minutes  = 0.0;
        Vector m_childIDs = null;
        Object m_obj      = null;
        int    m_iDay;
        int    m_iTime;
        int    m_numChildIDs = 0;
}
