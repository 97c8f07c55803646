package oracle.sysman.viw.viwCM;

import oracle.bali.share.sort.Comparator;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;

//------------------------------------------------------------------------------
// Purpose: A sortable two-dimensional data source filled from a report result set.
//------------------------------------------------------------------------------
public class
ViwTwoDDataSource extends SortableTwoDDataSource
{
                             //-- Member Fields ------------------------------
   private ViwReportView m_view = null;  // The report view
   private SpreadTable   m_table = null; // The table used for displaying results

                             //-- Constructors -------------------------------
   public ViwTwoDDataSource( ViwResultSet rSet, ViwReportView view )
   {
       ViwUtil.VERBOSE_TRACE( this.toString() + "()" );
       m_view = view;
   }

   /**
    * This form keeps a table, so sort() can cancel edits on it and re-announce its selection.
    */
   public ViwTwoDDataSource( int rows, int cols, ViwReportView view, SpreadTable table )
   {
       super( rows, cols );

       m_view    = view;
       m_table   = table;
   }


   //-------------------------------  populateData  ----
   // Populate from a ResultSet.
   // NOTE: close the result set in all cases.  I.e. on any exception.
   //--------------------------------------------------------------------
   public void populateData( ViwResultSet resultSet, ViwReportView view )
      throws ViwOperationCancelledException, ViwNoDataException
   {
       ViwUtil.VERBOSE_TRACE( this.toString() + "().populateData()" );
       int   rowNum = 0;

       // Be sure that the table is properly initialized.
       removeRows( 0, getRowCount() );
       // Clearing both dimensions lets one data source be refilled from a new result set. Columns
       // are then rebuilt to match its column count.
       removeColumns( 0, getColumnCount() );

       try
       {
           int   numCols = resultSet.getColumnCount();
           addColumns( 0, numCols );

           for ( int i = 0; i < numCols; i++ )
           {
               // Result set columns are 1-based and data-source columns are 0-based, hence i + 1.
               // A null comparator leaves that column's default ordering.
               Comparator comp = resultSet.getColumnComparator( i + 1 );
               if ( comp != null )
                   setColumnComparator( i, comp );
           }

           // Give status display a definite starting point.
           view.setStatusString( ViwUtil.getMessage("3138") );

           // Fetch the options for limiting the number of rows to populate.
           boolean   limitRows = false;
           // userMax is read only when limitRows is true. resultSet.next() is tested before the
           // limit, so once the limit is reached one more row is advanced past and never stored.
           long      userMax = 0;
           ViwOptionsLimitRows optLimitRows =
                        view.getOptions().findOptionsLimitRows();

           if ( optLimitRows != null )
           {
               limitRows = optLimitRows.limitRows();
               userMax     = optLimitRows.maxNumRows();
           }

           // Populate the data source from the result set.
           while ( resultSet.next() &&
                   ( !limitRows || (getRowCount() < userMax )) )
           {
               // Rows were cleared above, so getRowCount() stays equal to rowNum. Each row is
               // appended at the end and filled at index getRowCount() - 1.
               rowNum++;
               addRows( getRowCount(), 1 );
               for ( int i = 0; i < numCols; i++ )
                   setData( i, getRowCount() - 1,
                        resultSet.objectFromResultSet( i + 1 ) );
                  
                // Progress is shown and cancellation is checked only every 20 rows. A cancel
                // requested at row 45 is noticed when row 60 is stored, so up to 19 more rows can
                // load.
                if ( (rowNum % 20) == 0 )
                {
                    view.setStatusString( rowNum );

                    // Check to see if the user has asked
                    // to cancel the report.
                    if ( view.getCancelled() )
                    {
                        throw new ViwOperationCancelledException();
                    }
                }



               // when we get the first data row,
               // set the column width.
               if (rowNum == 1)
               {
                  // Column widths are set once, right after the first row is stored.
                  view.setColumnWidth();
               }
            }
       }
       catch (ViwOperationCancelledException excp)
       {
           // A cancel after at least one row marks the data partial and is rethrown. With no rows
           // it is swallowed here and becomes ViwNoDataException below.
           if ( rowNum > 0 )
           {
               view.setPartialData( true );
               throw excp;
           }
       }
       finally
       {
           // Runs on every path, exceptions included, so the result set is always closed and the
           // final count is always reported to the view.
           resultSet.close();
           view.setStatusString( rowNum );

           // The table needs to know how many rows we retrieved.
           view.setNumRowsRetrieved( rowNum );
       }

       // Reached only when no exception escaped. Zero rows, including a cancel before any row
       // arrived, is reported as no data.
       if ( rowNum == 0 )
           throw new ViwNoDataException();
   }

   // Public method to sort the data.
   public void
   sort( int column, boolean ascending )
   {
        // cancel any editing that's in progress
        if ( (m_view != null) && m_view.getTable().getGrid().isEditing() )
            m_view.getTable().getGrid().cancelCellEdit();
        if ( (m_table != null) && m_table.getGrid().isEditing() )
            m_table.getGrid().cancelCellEdit();
        // A cell edit in progress is cancelled on both the view's grid and m_table's grid before
        // the rows are reordered.
        super.sort( column, ascending );

        // make sure the rows within the selection are all in agreement
        if (m_table != null)
        {
            // After the sort, each still-selected row index is re-announced to the view as a row
            // selection.
            int [] selectionRows = m_table.getGrid().getGridSelection().getSelectedRows();
            if (selectionRows != null)
            {
                for ( int i = 0; i < selectionRows.length; i++)
                {
                    TableEvent te = new TableEvent( m_table,
                                                    2006,
                                                    column,
                                                    selectionRows[i]);
                    m_view.rowSelected(te);
                }
            }
        }
   }

   //-------------------------------  finalize  ----
   // We have to clean up the row objects before
   // the table template can be garbage collected.
   //-----------------------------------------------
   protected void finalize()
       throws Throwable
   {
      ViwUtil.VERBOSE_TRACE( this.toString() + ".finalize()" );
      // Rows are removed before the view and table references are dropped.
      removeRows( 0, getRowCount() );
      m_view                 = null;
      m_table               = null;
      super.finalize();
   }
}
