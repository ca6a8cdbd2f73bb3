CREATE TABLE idiom_data (id INTEGER PRIMARY KEY, idiom TEXT, imgpath TEXT, exp TEXT, ispass INTEGER DEFAULT 0);
INSERT INTO idiom_data VALUES (1,'画蛇添足','stage1','多此一举，反而坏事。',0),
(2,'守株待兔','stage2','死守经验，不知变通。',0),
(3,'对牛弹琴','stage3','对不懂的人讲道理。',0),
(4,'井底之蛙','stage4','见识狭小的人。',0),
(5,'亡羊补牢','stage5','出错后及时补救。',0),
(6,'叶公好龙','stage6','口称爱好，实非真爱。',0),
(7,'鹤立鸡群','stage7','才能在众人中突出。',0),
(8,'狐假虎威','stage8','倚仗别人的势力欺人。',0);
CREATE TABLE idiom_data_tw (id INTEGER PRIMARY KEY, idiom TEXT, imgpath TEXT, exp TEXT, ispass INTEGER DEFAULT 0);
INSERT INTO idiom_data_tw VALUES (1,'畫蛇添足','stage1','多此一舉，反而壞事。',0),
(2,'守株待兔','stage2','死守經驗，不知變通。',0),
(3,'對牛彈琴','stage3','對不懂的人講道理。',0),
(4,'井底之蛙','stage4','見識狹小的人。',0),
(5,'亡羊補牢','stage5','出錯後及時補救。',0),
(6,'葉公好龍','stage6','口稱愛好，實非真愛。',0),
(7,'鶴立雞群','stage7','才能在眾人中突出。',0),
(8,'狐假虎威','stage8','倚仗別人的勢力欺人。',0);
