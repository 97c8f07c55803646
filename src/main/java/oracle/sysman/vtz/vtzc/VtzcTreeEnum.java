package oracle.sysman.vtz.vtzc;

import java.util.Enumeration;
import java.util.NoSuchElementException;

// Enumerates a subtree of VtzcItems, children before their parent.
public class VtzcTreeEnum implements Enumeration
{
      /**
       * A null start node yields exactly one element, null.
       */
      VtzcItem m_start;
      VtzcTreeEnum m_currEnum;
      int m_currChildNumber;
      boolean m_hasMoreElements;
      
      // constructs an enumeration that begins with the specified node
      public VtzcTreeEnum(VtzcItem theNode) {
        m_start = theNode;
        m_currChildNumber = 0;
        if((m_start == null) || (m_start.getItemCount() == 0))
        {
          m_currEnum = null;
        }
        else
        {
          // Child enumerations are made one at a time; the child count is read at each step, not
          // fixed here.
          m_currEnum = new VtzcTreeEnum((VtzcItem)m_start.getItem(0));
        }
        m_hasMoreElements = true;
      }
      
      /**
       * Returns true if the enumeration has more elements; false otherwise.
       */
      public boolean hasMoreElements() {
        return m_hasMoreElements;
      }
      
      /**
       * Returns the next element in the enumeration.
       */
      public Object nextElement() throws NoSuchElementException {
        if (!hasMoreElements()) {
          throw new NoSuchElementException();
        }
        if(m_currEnum == null)
        {
          m_hasMoreElements = false;
          return m_start;
        }
        else
        {
          if(!m_currEnum.hasMoreElements())
          {
            m_currChildNumber++;
            if(m_currChildNumber >= m_start.getItemCount())
            {
              m_hasMoreElements = false;
              // The start node comes last, after the whole subtree of its last child.
              return m_start;
            }
            else
              m_currEnum = new VtzcTreeEnum((VtzcItem)m_start.getItem(m_currChildNumber));
          }
          return (VtzcItem)m_currEnum.nextElement();
        }
      }
}
