package oracle.sysman.vtz.vtzd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.StringReader;
import java.io.UncheckedIOException;

/**
 * One side of a text comparison for VtzdDiff: the reader of its lines, the line count, the tree
 * node of each line and, after allocate(), the table mapping each line to its partner on the
 * other side.
 */
public class VtzdFileInfo
{
  /**
   * The input is the path of a file to read.
   */
  public static final int COMPARE_FILES = 0;
  /**
   * The input is the text itself.
   */
  public static final int COMPARE_STRINGBUFFERS = 1;

  /**
   * The most lines one side may have; VtzdDiff stops beyond it.
   */
  static final int MAXLINECOUNT = 100000;

  /**
   * Source of the lines, read by VtzdDiff.readInformation.
   */
  BufferedReader file;

  /**
   * Number of lines read; line numbers run from 1 to maxLine.
   */
  int maxLine = 0;

  /**
   * Tree node of each line, indexed by line number (slot 0 unused).
   */
  VtzdNode[] binaryTreeNode = new VtzdNode[MAXLINECOUNT + 2];

  /**
   * Partner line on the other side for each line, -1 for none; slots 0 and maxLine + 1 hold the
   * start and end sentinels. Built by allocate() once maxLine is known.
   */
  int[] mappingsTable;

  /**
   * @param input a file path for COMPARE_FILES, otherwise the text to compare
   * @param type  COMPARE_FILES or COMPARE_STRINGBUFFERS
   */
  VtzdFileInfo(String input, int type)
  {
    if (type == COMPARE_FILES)
    {
      try
      {
        file = new BufferedReader(new FileReader(input));
      }
      catch (FileNotFoundException e)
      {
        throw new UncheckedIOException(input, e);
      }
    }
    else
    {
      file = new BufferedReader(new StringReader(input == null ? "" : input));
    }
  }

  /**
   * Sizes the mapping table for the lines read, including both sentinels.
   */
  void allocate()
  {
    mappingsTable = new int[maxLine + 2];
  }
}
