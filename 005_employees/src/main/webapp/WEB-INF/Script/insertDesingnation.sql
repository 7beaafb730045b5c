insert into designation values(1,'Manager');
insert into designation values(2,'Clerk');
insert into designation values(3,'Accountant');
