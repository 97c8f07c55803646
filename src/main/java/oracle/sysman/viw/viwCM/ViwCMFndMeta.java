package oracle.sysman.viw.viwCM;

/**
 *
 * <p>Title: ViwCMFndMeta</p>
 * <p>Description: Contains an implemation of some metadata objects.</p>
 *
 */

public class ViwCMFndMeta
{

      private int m_ID;

      private String m_name;

      /**
       * Creates a new <code>ViwCMFndMeta</code> instance.
       *
       * @param ID an <code>int</code> value
       * @param name a <code>String</code> value
       */
      public ViwCMFndMeta(int ID, String name)
      {
         m_ID = ID;
         m_name = name;
      }


      /**
       * The name serves as display text and as the trace prefix in finalize.
       */
      public String toString()
      {
         return m_name;
      }

      /**
       * Method <code>getID</code>.
       *
       * @return an <code>int</code> value
       */
      public int getID()
      {
         return m_ID;
      }

      /**
       * Returns the stored array itself, not a copy, so changes by callers show up here.
       */
      public Object[] getChildren()
      {
         return m_childArray;
      }

      public void setChildren(Object[] children)
      {
         m_childArray = children;
      }

      /**
       * <code>finalize</code> method. Used to ensure cached stuff is cleaned up!
       *
       */
      protected void finalize()
      throws Throwable
      {
         ViwCMUtil.VERBOSE_TRACE(toString() + ".finalize()");
         m_name = null;

         m_childArray = null;
         // Called last, after this class's own fields are cleared.
         super.finalize();
      }




      private Object[] m_childArray = null;

}
