insert into employee values('E1','Amit Sharma','M','1985-03-14','ABCPS1234K','123412341234',1);
insert into employee values('E2','Priya Verma','F','1992-11-02','BCDPV5678L','567856785678',2);
