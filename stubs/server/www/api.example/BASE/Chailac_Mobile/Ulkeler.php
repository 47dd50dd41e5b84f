{"Ulkeler":[
{"ulke_id":1,"country":"Türkiye","ulke":"data-stream=\"([^\"]+)\"","country_foto":"http://www.canlitv.com/img/tr.png","ulke_flag":"http://www.canlitv.com/img/tr.png","ulke_url":"http://www.canlitv.com/tr?id=btv"},
{"ulke_id":2,"country":"Bulgaria","ulke":"file: '([^']+)'","country_foto":"http://www.canlitv.com/img/bg.png","ulke_flag":"http://www.canlitv.com/img/bg.png","ulke_url":"http://www.canlitv.com/bg?id=btv"}
]}
