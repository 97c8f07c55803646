/*
 * Enumerates a VtzcItem subtree with each node before its children. Each child subtree is walked
 * by a nested instance of this class, and every instance works one step ahead of its caller by
 * keeping the next item in m_returnNext. For example, root R with children A (which has child A1)
 * and B yields R, A, A1, B, the reverse parent order from VtzcTreeEnum.
 */
package oracle.sysman.vtz.vtzc;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class VtzcTreeEnumForReportWriter implements Enumeration
{
      VtzcItem m_root;
      VtzcTreeEnumForReportWriter m_currEnum;
      int m_currChildNumber;
      /**
       * The item the next call returns; null means the walk is over.
       */
      VtzcItem m_returnNext;
      // constructs an enumeration that begins with the specified node
      public VtzcTreeEnumForReportWriter(VtzcItem theNode) {
        m_root = theNode;
        m_currChildNumber = 0;
        // theNode must not be null, because getItemCount is called on it.
        if(m_root.getItemCount() == 0)
        {
          m_currEnum = null;
        }
        else
        {
          m_currEnum = new VtzcTreeEnumForReportWriter((VtzcItem)m_root.getItem(0));
        }
        m_returnNext = m_root;
      }
      
      /**
       * Returns true if the enumeration has more elements; false otherwise.
       */
      
      public boolean hasMoreElements() {
        return m_returnNext != null;
      }
      
      /**
       * Returns the next element in the enumeration.
       */
      
      public Object nextElement() throws NoSuchElementException {
        if (!hasMoreElements()) {
          throw new NoSuchElementException();
        }
        // Hands out the item fetched earlier and works out its successor before returning.
        VtzcItem current = m_returnNext;
        if(m_currEnum == null)
        {
          m_returnNext = null;
        }
        else
        {
          if(m_currEnum.hasMoreElements())
          {
            m_returnNext = (VtzcItem)m_currEnum.nextElement();
          }
          else
          {
            m_currChildNumber++;
            // After the last child's walk is drained, the whole subtree is done.
            if(m_currChildNumber >= m_root.getItemCount())
            {
              m_currEnum = null;
              m_returnNext = null;
            }
            else
            {
              m_currEnum = new VtzcTreeEnumForReportWriter((VtzcItem)m_root.getItem(m_currChildNumber));
              // A new child walk yields the child itself first, right after the last item of the
              // previous sibling's subtree.
              m_returnNext = (VtzcItem)m_currEnum.nextElement();
            }
          }
        }
        return current;
      }
}
