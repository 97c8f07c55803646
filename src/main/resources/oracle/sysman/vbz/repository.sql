-- Change-management repository: the VBZ$ tables and sequences the back end reads and writes.
-- H2 (Oracle mode) SQL; create it on the repository service with H2's RunScript, e.g.
--   java -cp h2.jar org.h2.tools.RunScript -url "jdbc:h2:./data/REPO;MODE=Oracle" \
--        -user repo -password repo -script src/main/resources/oracle/sysman/vbz/repository.sql
-- The script can be run again: it creates only what is missing.

-- ids of plans, baselines, comparisons and destinations (deployment ids)
CREATE SEQUENCE IF NOT EXISTS vbz$rep_obj_id_seq START WITH 1 INCREMENT BY 1;
-- ids of history entries (captures, comparisons, translations, executions)
CREATE SEQUENCE IF NOT EXISTS vbz$history_seq START WITH 1 INCREMENT BY 1;
-- ids of the named objects of plans
CREATE SEQUENCE IF NOT EXISTS vbz$db_obj_names_seq START WITH 1 INCREMENT BY 1;

-- a plan (cp_type 0) or a baseline (cp_type 1)
CREATE TABLE IF NOT EXISTS vbz$change_plans (
  cp_id                 NUMBER        NOT NULL PRIMARY KEY,
  cp_type               NUMBER        DEFAULT 0 NOT NULL,
  cp_name               VARCHAR2(256) NOT NULL,
  cp_source_db          VARCHAR2(256),
  cp_description        VARCHAR2(4000),
  cp_options            NUMBER        DEFAULT 0,
  cp_user_name          VARCHAR2(256),
  cp_scope              BLOB,
  cp_create_date        DATE,
  cp_latest_version_no  NUMBER        DEFAULT 1,
  dm_percentage         NUMBER        DEFAULT 0,
  pmo_storage_scale     NUMBER        DEFAULT -1,
  pmo_value             BLOB
);

-- the versions of a plan; flags 0 = open, 1 = changed (frozen)
CREATE TABLE IF NOT EXISTS vbz$version (
  ocm_rep_obj_id        NUMBER        NOT NULL,
  version_no            NUMBER        NOT NULL,
  flags                 NUMBER        DEFAULT 0,
  last_mod_date         DATE,
  description           VARCHAR2(4000),
  PRIMARY KEY (ocm_rep_obj_id, version_no),
  FOREIGN KEY (ocm_rep_obj_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);

-- the database objects a plan names
CREATE TABLE IF NOT EXISTS vbz$db_obj_names (
  cp_id                 NUMBER        NOT NULL,
  db_obj_id             NUMBER        NOT NULL,
  db_obj_type           NUMBER        NOT NULL,
  db_obj_schema         VARCHAR2(256),
  db_obj_name           VARCHAR2(256) NOT NULL,
  db_obj_scope          BLOB,
  PRIMARY KEY (cp_id, db_obj_id),
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE INDEX IF NOT EXISTS vbz$db_obj_names_i1 ON vbz$db_obj_names (cp_id, db_obj_type, db_obj_schema, db_obj_name);

-- captured object definitions (exemplars), per version
CREATE TABLE IF NOT EXISTS vbz$exemplars (
  cp_id                 NUMBER        NOT NULL,
  db_obj_id             NUMBER        NOT NULL,
  version_no            NUMBER        NOT NULL,
  options               NUMBER        DEFAULT 0,
  flags                 NUMBER        DEFAULT 0,
  def_length            NUMBER,
  definition            BLOB,
  dm_predicate          VARCHAR2(4000),
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE INDEX IF NOT EXISTS vbz$exemplars_i1 ON vbz$exemplars (cp_id, db_obj_id, version_no);

-- changes recorded against exemplars
CREATE TABLE IF NOT EXISTS vbz$ex_updates (
  cp_id                 NUMBER        NOT NULL,
  db_obj_id             NUMBER        NOT NULL,
  version_no            NUMBER        NOT NULL,
  flags                 NUMBER        DEFAULT 0,
  def_length            NUMBER,
  definition            BLOB,
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE INDEX IF NOT EXISTS vbz$ex_updates_i1 ON vbz$ex_updates (cp_id, db_obj_id, version_no);

-- change requests (directives): serialized difference collections
CREATE TABLE IF NOT EXISTS vbz$directives (
  cp_id                 NUMBER        NOT NULL,
  db_obj_id             NUMBER        NOT NULL,
  version_no            NUMBER        NOT NULL,
  flags                 NUMBER        DEFAULT 0,
  def_length            NUMBER,
  definition            BLOB,
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE INDEX IF NOT EXISTS vbz$directives_i1 ON vbz$directives (cp_id, db_obj_id, version_no);

-- grants held by a plan; object ids are db_obj_id of vbz$db_obj_names
CREATE TABLE IF NOT EXISTS vbz$sys_priv_grants (
  cp_id                 NUMBER        NOT NULL,
  privilege             VARCHAR2(256) NOT NULL,
  grantee_obj_id        NUMBER        NOT NULL,
  with_admin_opt        VARCHAR2(3),
  flags                 NUMBER        DEFAULT 0,
  version_no            NUMBER,
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE TABLE IF NOT EXISTS vbz$role_grants (
  cp_id                 NUMBER        NOT NULL,
  role_obj_id           NUMBER        NOT NULL,
  grantee_obj_id        NUMBER        NOT NULL,
  with_admin_opt        VARCHAR2(3),
  default_flag          VARCHAR2(3),
  flags                 NUMBER        DEFAULT 0,
  version_no            NUMBER,
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE TABLE IF NOT EXISTS vbz$object_grants (
  cp_id                 NUMBER        NOT NULL,
  privilege             VARCHAR2(256) NOT NULL,
  grantee_obj_id        NUMBER        NOT NULL,
  with_grant_opt        VARCHAR2(3),
  target_obj_id         NUMBER        NOT NULL,
  subobject_name        VARCHAR2(256),
  grantor_obj_id        NUMBER,
  flags                 NUMBER        DEFAULT 0,
  version_no            NUMBER,
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);

-- the destinations of a plan, one row a plan version; flags -1 deleted, 1 script edited,
-- 2 scratch tablespace used
CREATE TABLE IF NOT EXISTS vbz$destinations (
  cp_id                 NUMBER        NOT NULL,
  db_name               VARCHAR2(256) NOT NULL,
  dest_description      VARCHAR2(4000),
  options               NUMBER        DEFAULT 0,
  option3_sinceversion  NUMBER,
  scratch_ts            VARCHAR2(256),
  version_no            NUMBER,
  deployment_id         NUMBER        NOT NULL,
  trans_status          NUMBER        DEFAULT -1,
  trans_history_id      NUMBER        DEFAULT -1,
  exec_status           NUMBER        DEFAULT -1,
  exec_history_id       NUMBER        DEFAULT -1,
  flags                 NUMBER        DEFAULT 0,
  commit_interval       NUMBER        DEFAULT 0,
  mod_date              DATE,
  FOREIGN KEY (cp_id) REFERENCES vbz$change_plans (cp_id) ON DELETE CASCADE
);
CREATE INDEX IF NOT EXISTS vbz$destinations_i1 ON vbz$destinations (deployment_id);
CREATE INDEX IF NOT EXISTS vbz$destinations_i2 ON vbz$destinations (cp_id, db_name, version_no);

-- schema maps of a destination (ocm_rep_obj_id = deployment_id)
CREATE TABLE IF NOT EXISTS vbz$schemamaps (
  ocm_rep_obj_id        NUMBER        NOT NULL,
  left_schema           VARCHAR2(256) NOT NULL,
  right_schema          VARCHAR2(256) NOT NULL
);

-- generated script lines of a deployment
CREATE TABLE IF NOT EXISTS vbz$scripts (
  deployment_id         NUMBER        NOT NULL,
  script_line_no        NUMBER        NOT NULL,
  script_step_no        NUMBER,
  script_line_type      VARCHAR2(32),
  script_section        VARCHAR2(32),
  script_line           CLOB
);
CREATE INDEX IF NOT EXISTS vbz$scripts_i1 ON vbz$scripts (deployment_id, script_line_no);

-- a script as edited by a user
CREATE TABLE IF NOT EXISTS vbz$edited_scripts (
  deployment_id         NUMBER        NOT NULL,
  line_num              NUMBER        NOT NULL,
  script_length         NUMBER,
  script_content        CLOB
);

-- impact report of a deployment, as HTML text in numbered pieces
CREATE TABLE IF NOT EXISTS vbz$impact_log (
  deployment_id         NUMBER        NOT NULL,
  log_line_no           NUMBER        NOT NULL,
  log_line              VARCHAR2(4000)
);
CREATE INDEX IF NOT EXISTS vbz$impact_log_i1 ON vbz$impact_log (deployment_id, log_line_no);

-- output of script executions
CREATE TABLE IF NOT EXISTS vbz$output_log (
  history_id            NUMBER        NOT NULL,
  deployment_id         NUMBER,
  log_line_no           NUMBER,
  log_line              CLOB
);

-- the task history; object_type 1 plan, 2 baseline, 3 comparison
CREATE TABLE IF NOT EXISTS vbz$history (
  history_id            NUMBER        NOT NULL PRIMARY KEY,
  action_owner          VARCHAR2(256),
  object_type           NUMBER,
  object_owner          VARCHAR2(256),
  object_name           VARCHAR2(256),
  object_version        NUMBER,
  operation             NUMBER,
  operand_1             VARCHAR2(256),
  operand_2             VARCHAR2(256),
  status                NUMBER,
  monitored             NUMBER,
  start_date            DATE,
  end_date              DATE,
  rep_obj_id            NUMBER
);

-- stored comparisons and their results
CREATE TABLE IF NOT EXISTS vbz$comparisons (
  comparison_id         NUMBER        NOT NULL PRIMARY KEY,
  user_name             VARCHAR2(256),
  name                  VARCHAR2(256),
  left_name             VARCHAR2(256),
  left_owner            VARCHAR2(256),
  right_name            VARCHAR2(256),
  right_owner           VARCHAR2(256),
  options               NUMBER        DEFAULT 0,
  latest_version_no     NUMBER        DEFAULT 0,
  scope                 BLOB,
  left_version_no       NUMBER,
  right_version_no      NUMBER,
  description           VARCHAR2(4000)
);
CREATE TABLE IF NOT EXISTS vbz$comparison_results (
  comparison_id         NUMBER        NOT NULL,
  version_no            NUMBER        NOT NULL,
  history_id            NUMBER,
  last_mod_date         DATE,
  compare_data          BLOB,
  left_version          NUMBER,
  right_version         NUMBER,
  PRIMARY KEY (comparison_id, version_no),
  FOREIGN KEY (comparison_id) REFERENCES vbz$comparisons (comparison_id) ON DELETE CASCADE
);

-- types and schemas of a baseline
CREATE TABLE IF NOT EXISTS vbz$baseline_types (
  cp_id                 NUMBER        NOT NULL,
  db_obj_type           NUMBER        NOT NULL
);
CREATE TABLE IF NOT EXISTS vbz$baseline_schemas (
  cp_id                 NUMBER        NOT NULL,
  bl_schema_name        VARCHAR2(256) NOT NULL
);

-- translation log rows the translator harnesses clean up
CREATE TABLE IF NOT EXISTS vbz$trans_log (
  cp_id                 VARCHAR2(64),
  trans_id              NUMBER,
  sequence_no           NUMBER,
  log_line              VARCHAR2(4000)
);

-- object statistics carried by scripts (the layout of a statistics table)
CREATE TABLE IF NOT EXISTS vbz$object_stats (
  statid                VARCHAR2(30),
  type                  CHAR(1),
  version               NUMBER,
  flags                 NUMBER,
  c1                    VARCHAR2(30),
  c2                    VARCHAR2(30),
  c3                    VARCHAR2(30),
  c4                    VARCHAR2(30),
  c5                    VARCHAR2(30),
  n1 NUMBER, n2 NUMBER, n3 NUMBER, n4 NUMBER, n5 NUMBER, n6 NUMBER,
  n7 NUMBER, n8 NUMBER, n9 NUMBER, n10 NUMBER, n11 NUMBER, n12 NUMBER,
  d1                    DATE,
  r1                    RAW(32),
  r2                    RAW(32),
  ch1                   VARCHAR2(1000)
);

-- outcome of the scope migration: the migration tool (VtzbMigrate) adds ERROR or NOERROR
CREATE TABLE IF NOT EXISTS ocm$$scope_migration_done (
  result                VARCHAR2(16)
);

-- the products the repository holds, each at its version; the repository manager's product check
-- reads it. This schema is version 4 of the change-management product (OCM).
CREATE TABLE IF NOT EXISTS rep$products (
  product               VARCHAR2(64)  NOT NULL PRIMARY KEY,
  version               NUMBER        NOT NULL
);
MERGE INTO rep$products (product, version) KEY (product) VALUES ('OCM', 4);
