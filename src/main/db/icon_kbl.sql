-- The bundled database: build/android.sh turns this script into assets/databases/icon_kbl.jpg,
-- which DatabaseOpenHelper (SQLiteAssetHelper) copies on first open and MyDatabaseClass then
-- opens under the same name. The two dictionary tables are created as MyDatabaseClass would
-- create them, and stay empty until a sync fills them.
create table indonesia_lampung (id INTEGER PRIMARY KEY AUTOINCREMENT, indonesia VARCHAR(255), lampung_dialek_a VARCHAR(255),  lampung_dialek_o VARCHAR(255));
create table lampung_indonesia (id INTEGER PRIMARY KEY AUTOINCREMENT, lampung VARCHAR(255), indonesia VARCHAR(255),  aksara VARCHAR(255),  dialek VARCHAR(255));
create table kbl (id INTEGER PRIMARY KEY, indonesia VARCHAR(255), lampung_dialek_a VARCHAR(255), aksara_a VARCHAR(255), lampung_dialek_o VARCHAR(255), aksara_o VARCHAR(255));

create table setting (id_user VARCHAR(10), ad_interstisial VARCHAR(10), agreement VARCHAR(10), bahasa VARCHAR(10), nama VARCHAR(255), hpht VARCHAR(20), versi VARCHAR(20), nama_aplikasi_in VARCHAR(255), nama_aplikasi_en VARCHAR(255), database_version VARCHAR(10));
insert into setting values ('1', '0', '0', 'in', '', '', '1.0', 'Kamus Bahasa Lampung', 'Lampung Language Dictionary', '1');

create table kali (first VARCHAR(10), second VARCHAR(10));
insert into kali values ('0', '0');

create table nama_bayi (id INTEGER PRIMARY KEY, favorit VARCHAR(10), language VARCHAR(10));
create table mingguan (id INTEGER, berat_bayi VARCHAR(50), language VARCHAR(10));
