INSERT INTO sys_role VALUES (1, 'admin'), (2, 'common');
INSERT INTO sys_menu VALUES (1, 'M', 'system'), (2, 'C', 'system:user:list'), (3, 'F', 'system:user:add'),
    (4, 'C', ''), (5, 'F', NULL), (6, 'F', 'system:user:list');
INSERT INTO sys_role_menu VALUES (1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 6), (2, 2);
