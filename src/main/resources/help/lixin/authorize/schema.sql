CREATE TABLE sys_role (role_id BIGINT PRIMARY KEY, role_key VARCHAR(100));
CREATE TABLE sys_menu (menu_id BIGINT PRIMARY KEY, menu_type CHAR(1), perms VARCHAR(100));
CREATE TABLE sys_role_menu (role_id BIGINT, menu_id BIGINT, PRIMARY KEY (role_id, menu_id));
