-- Tuning repository of the index tuning wizard: the tune sessions of the tuning expert and the
-- tables and indexes it recommends in them. H2 (Oracle mode) SQL; create it in the repository
-- user's schema with H2's RunScript (see the README). The script can be run again: it creates
-- only what is missing.
-- Each tune session's list of recommendations is a table VDK_TMP_RECOMMENDATION_<tune id> that
-- the expert creates when it tunes and drops when the session is implemented or deleted:
--   VDK_RECOM_TYPE (4 a table, 6 an index), VDK_OBJECT_ID (its VDK_OBJECT), VDK_TMP_RECOMMENDATION
--   (its text), VDK_PARENT_CONTAINER (the table of an index), VDK_RATIONALE (why it is recommended)

-- ids of tune sessions, tables and indexes
CREATE SEQUENCE IF NOT EXISTS VDK_ID_SEQ START WITH 1 INCREMENT BY 1;

-- a tune session (VDK_TYPE 10), a table (4) or a recommended index (6) of a tune session
CREATE TABLE IF NOT EXISTS VDK_OBJECT (
  VDK_ID              NUMBER(10)     NOT NULL PRIMARY KEY,
  VDK_TYPE            NUMBER(3)      NOT NULL,
  VDK_NAME            VARCHAR2(128)  NOT NULL,
  VDK_OWNER           VARCHAR2(128),
  VDK_TUNE_ID         NUMBER(10),
  VDK_PARENT_ID       NUMBER(10),
  VDK_WORKING_STATUS  VARCHAR2(16)   DEFAULT 'RECOMMENDED' NOT NULL
);

-- what a tune session tuned
CREATE TABLE IF NOT EXISTS VDK_TUNE_SESSION (
  VDK_ID              NUMBER(10)     NOT NULL PRIMARY KEY REFERENCES VDK_OBJECT (VDK_ID) ON DELETE CASCADE,
  VDK_TARGET          VARCHAR2(256)  NOT NULL,
  VDK_TARGET_USER     VARCHAR2(128),
  VDK_APPL_TYPE       VARCHAR2(32),
  VDK_SCHEMAS         VARCHAR2(4000),
  VDK_CREATED         DATE
);

-- a recommended index: its table and columns, and whether it is to be implemented ('1') or not
CREATE TABLE IF NOT EXISTS VDK_INDEX (
  VDK_ID              NUMBER(10)     NOT NULL PRIMARY KEY REFERENCES VDK_OBJECT (VDK_ID) ON DELETE CASCADE,
  VDK_TABLE_OWNER     VARCHAR2(128)  NOT NULL,
  VDK_TABLE_NAME      VARCHAR2(128)  NOT NULL,
  VDK_COLUMNS         VARCHAR2(4000) NOT NULL,
  VDK_IMPLEMENT       VARCHAR2(1)    DEFAULT '1' NOT NULL,
  VDK_FLAGS           VARCHAR2(16)   DEFAULT '0' NOT NULL
);

-- the products the repository holds, each at its version; the repository manager's product check
-- reads it. This schema is version 4 of the tuning expert's repository (EXPERT).
CREATE TABLE IF NOT EXISTS rep$products (
  product               VARCHAR2(64)  NOT NULL PRIMARY KEY,
  version               NUMBER        NOT NULL
);
MERGE INTO rep$products (product, version) KEY (product) VALUES ('EXPERT', 4);
