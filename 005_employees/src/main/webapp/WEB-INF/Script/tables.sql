create table designation(code int primary key,title varchar(35) not null unique);
create table employee(employee_id varchar(10) primary key,name varchar(35) not null,gender char(1) not null,date_of_birth date not null,pan_number varchar(15) not null unique,addhar_card_number varchar(20) not null unique,designation_code int not null references designation(code));
create table adminstrator(username varchar(25) primary key,password varchar(50) not null,password_key varchar(50) not null);
insert into adminstrator values('admin','4kciZ/IigRJOlAwCVROAflIDCTqfFbV/g1CppJCvzCw=','K1RYz6dlv8tctJ7yIMR5qg==');
