// The content routes the app builds from AppPrefs (base URL http://127.0.0.1:1337/content):
// home config, categories, wallpaper lists, live wallpapers, albums, daily picks, and the
// placeholder images they point at. Every answer is computed from the Parse database.
'use strict';
const express = require('express');
const Parse = require('parse/node');
const { solidPng } = require('./png');
const R = require('./render');

const WP_PAGE = 18;
const LWP_PAGE = 10;
const ALBUM_PAGE = 10;
const DAILY_PAGE = 4;

function pagerUrls(page, hasMore, build) {
  return { preUrl: page > 1 ? build(page - 1) : null, nextUrl: hasMore ? build(page + 1) : null };
}

/** Runs one page of a query, fetching one more row to know whether a next page exists. */
async function pageRows(query, page, size) {
  const rows = await query.limit(size + 1).skip((page - 1) * size).find(R.M);
  return { rows: rows.slice(0, size), hasMore: rows.length > size };
}

function wallpaperQuery(order, cate) {
  const q = new Parse.Query('Wallpaper').include('user');
  if (cate && cate !== '-1') q.equalTo('category', Parse.Object.extend('Category').createWithoutData(cate));
  if (order === 'topdownload') q.descending('download').addDescending('createdAt');
  else q.descending('createdAt');
  return q;
}

function lwpJson(l, st) {
  return {
    objectId: l.id,
    createdAt: R.iso(l.createdAt),
    title: l.get('title'),
    user: R.userJson(l.get('user'), st),
    descript: l.get('descript') || '',
    previewImg: R.img(l.get('color'), 480, 800),
    url: R.CONTENT + '/page/lwp/' + l.id + '.html',
    download: l.get('download') || 0,
    favorite: l.get('favorite') || 0,
    star: l.get('star') || 0,
  };
}

function albumJson(a) {
  return {
    objectId: a.id,
    createdAt: R.iso(a.createdAt),
    title: a.get('title'),
    descript: a.get('descript') || '',
    cover: a.get('cover') || R.img(a.get('color'), 720, 405),
    smallImg: a.get('smallImg') || R.img(a.get('color'), 240, 135),
  };
}

const wrap = (fn) => (req, res) => {
  Promise.resolve(fn(req, res)).catch((e) => {
    console.error('content route failed', req.originalUrl, e);
    res.status(500).json({ error: String(e && e.message) });
  });
};

function router() {
  const r = express.Router();
  const size = (req) => [R.clampSize(req.params.w, 1080), R.clampSize(req.params.h, 1920)];

  r.get('/img/:color/:file', (req, res) => {
    const m = /^(\d+)x(\d+)\.png$/.exec(req.params.file);
    const color = req.params.color;
    if (!m || !/^[0-9a-fA-F]{6}$/.test(color)) return res.status(404).end();
    const png = solidPng(R.clampSize(m[1], 16), R.clampSize(m[2], 16), color);
    res.set('Cache-Control', 'public, max-age=86400').type('image/png').send(png);
  });

  r.get('/about.html', (req, res) => {
    res.type('text/html').send('<!doctype html><title>About</title><h1>About</h1><p>Wallpapers and pictures shared by the community.</p>');
  });

  r.get('/page/:kind/:file', wrap(async (req, res) => {
    const id = String(req.params.file).replace(/\.html$/, '');
    const cls = { lwp: 'Lwp', album: 'Album', wallpaper: 'Wallpaper', feed: 'Feed' }[req.params.kind];
    const obj = cls ? await new Parse.Query(cls).get(id, R.M).catch(() => null) : null;
    if (!obj) return res.status(404).type('text/plain').send('not found');
    const esc = (s) => String(s || '').replace(/[&<>"]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));
    res.type('text/html').send('<!doctype html><title>' + esc(obj.get('title')) + '</title><h1>' +
      esc(obj.get('title')) + '</h1><p>' + esc(obj.get('descript') || obj.get('content')) + '</p>');
  }));

  // Home page config (HomeData): banner, top wallpapers, top live wallpapers, authors, albums.
  r.get('/wallpaper/home/:l/:c/:w/:h/config.json', wrap(async (req, res) => {
    const [w, h] = size(req);
    const wps = await wallpaperQuery('topdownload').limit(9).find(R.M);
    const lwps = await new Parse.Query('Lwp').include('user').descending('download').limit(3).find(R.M);
    const albums = await new Parse.Query('Album').ascending('sort').limit(6).find(R.M);
    const users = await new Parse.Query(Parse.User).descending('pubFeeds').addDescending('fans').limit(12).find(R.M);
    const opDatas = albums.slice(0, 2).map((a) => ({ type: 0, img: R.img(a.get('color'), 720, 300), action: 'android.intent.action.VIEW', uri: R.CONTENT + '/page/album/' + a.id + '.html' }))
      .concat(lwps.slice(0, 1).map((l) => ({ type: 1, img: R.img(l.get('color'), 720, 300), action: 'android.intent.action.VIEW', uri: R.CONTENT + '/page/lwp/' + l.id + '.html' })));
    res.json({
      opDatas,
      albums: albums.map(albumJson),
      lwps: lwps.map((l) => lwpJson(l)),
      wallpapers: wps.map((wp) => R.wallpaperJson(wp, w, h)),
      users: users.map((u) => R.userJson(u)),
    });
  }));

  // Category list (List<CateData>); each category's url is its newest-first wallpaper list.
  r.get('/wallpaper/category/:l/:c/:w/:h/catelist.json', wrap(async (req, res) => {
    const [w, h] = size(req);
    const cats = await new Parse.Query('Category').ascending('sort').find(R.M);
    const out = [];
    for (const c of cats) {
      const count = await new Parse.Query('Wallpaper').equalTo('category', c).count(R.M);
      const url = (order) => R.CONTENT + '/wallpaper/' + order + '/' + c.id + '/' + w + '/' + h + '/1/imagelist.json';
      const sub = (name, order) => ({ icon: R.img(c.get('color'), 300, 300), name, url: url(order), isDefault: order === 'topcreatedAt', isDaily: false, count, isColor: false, orgDaily: false, isNew: false, subItems: null });
      out.push({
        icon: R.img(c.get('color'), 300, 300), name: c.get('name'), url: url('topcreatedAt'), isDefault: c.get('sort') === 1,
        isDaily: false, count, isColor: !!c.get('isColor'), orgDaily: false, isNew: !!c.get('isNew'),
        subItems: [sub('Newest', 'topcreatedAt'), sub('Top downloads', 'topdownload')],
      });
    }
    res.json(out);
  }));

  // Wallpaper grid (WpListData): -1 is every category, otherwise a Category objectId.
  r.get('/wallpaper/:order/:cate/:w/:h/:page/imagelist.json', wrap(async (req, res, next) => {
    const { order, cate } = req.params;
    if (order !== 'topdownload' && order !== 'topcreatedAt') return res.status(404).end();
    const [w, h] = size(req);
    const page = R.pageOf(req.params.page);
    const { rows, hasMore } = await pageRows(wallpaperQuery(order, cate), page, WP_PAGE);
    let title = order === 'topdownload' ? 'Top downloads' : 'Newest';
    if (cate !== '-1') {
      const c = await new Parse.Query('Category').get(cate, R.M).catch(() => null);
      if (c) title = c.get('name');
    }
    res.json(Object.assign({ title, items: rows.map((wp) => R.wallpaperJson(wp, w, h)) },
      pagerUrls(page, hasMore, (p) => R.CONTENT + '/wallpaper/' + order + '/' + cate + '/' + w + '/' + h + '/' + p + '/imagelist.json')));
  }));

  // Live wallpapers (LwpListData).
  r.get('/wallpaper/:order/:cate/:w/:h/:page/lwplist.json', wrap(async (req, res) => {
    const { order, cate } = req.params;
    if (order !== 'topdownload' && order !== 'topcreatedAt') return res.status(404).end();
    const [w, h] = size(req);
    const page = R.pageOf(req.params.page);
    const q = new Parse.Query('Lwp').include('user');
    if (order === 'topdownload') q.descending('download').addDescending('createdAt'); else q.descending('createdAt');
    const { rows, hasMore } = await pageRows(q, page, LWP_PAGE);
    res.json(Object.assign({ title: 'Live wallpapers', items: rows.map((l) => lwpJson(l)) },
      pagerUrls(page, hasMore, (p) => R.CONTENT + '/wallpaper/' + order + '/' + cate + '/' + w + '/' + h + '/' + p + '/lwplist.json')));
  }));

  // Album list (AlbumListData).
  r.get('/wallpaper/album/:l/:c/:page/list.json', wrap(async (req, res) => {
    const { l, c } = req.params;
    const page = R.pageOf(req.params.page);
    const { rows, hasMore } = await pageRows(new Parse.Query('Album').ascending('sort'), page, ALBUM_PAGE);
    res.json(Object.assign({ title: 'Albums', items: rows.map(albumJson) },
      pagerUrls(page, hasMore, (p) => R.CONTENT + '/wallpaper/album/' + l + '/' + c + '/' + p + '/list.json')));
  }));

  // One album's wallpapers (WpListData), as Album.getWpListUrl builds it.
  r.get('/wallpaper/album/:id/:w/:h/:page/wplist.json', wrap(async (req, res) => {
    const [w, h] = size(req);
    const page = R.pageOf(req.params.page);
    const album = await new Parse.Query('Album').get(req.params.id, R.M).catch(() => null);
    if (!album) return res.status(404).json({ error: 'no such album' });
    const q = new Parse.Query('Wallpaper').include('user').containsAll('albumIds', [album.id]).descending('createdAt');
    const { rows, hasMore } = await pageRows(q, page, WP_PAGE);
    res.json(Object.assign({ title: album.get('title'), items: rows.map((wp) => R.wallpaperJson(wp, w, h)) },
      pagerUrls(page, hasMore, (p) => R.CONTENT + '/wallpaper/album/' + album.id + '/' + w + '/' + h + '/' + p + '/wplist.json')));
  }));

  // Daily picks (DailyListData), newest day first.
  r.get('/wallpaper/dailyv2/:w/:h/:page/list.json', wrap(async (req, res) => {
    const [w, h] = size(req);
    const page = R.pageOf(req.params.page);
    const { rows, hasMore } = await pageRows(new Parse.Query('Daily').descending('day'), page, DAILY_PAGE);
    const items = [];
    for (const d of rows) {
      const ids = d.get('wallpaperIds') || [];
      const wps = await new Parse.Query('Wallpaper').containedIn('objectId', ids).include('user').find(R.M);
      wps.sort((a, b) => ids.indexOf(a.id) - ids.indexOf(b.id));
      items.push({ objectId: d.id, createdAt: R.iso(d.createdAt), day: d.get('day'), title: d.get('title'), wps: wps.map((wp) => R.wallpaperJson(wp, w, h)) });
    }
    res.json(Object.assign({ title: 'Daily', items },
      pagerUrls(page, hasMore, (p) => R.CONTENT + '/wallpaper/dailyv2/' + w + '/' + h + '/' + p + '/list.json')));
  }));

  return r;
}

module.exports = { router };
