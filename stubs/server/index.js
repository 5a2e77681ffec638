// Stand-in backend for the app: parse-server (app id "picbox", client key "picbox-client") at
// http://127.0.0.1:1337/parse/ over the local PostgreSQL + PostGIS cluster, and the content
// routes at http://127.0.0.1:1337/content/. Started by start.sh; see README.md.
'use strict';
const fs = require('fs');
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const PORT = parseInt(process.env.PORT || '1337', 10);
const PGPORT = parseInt(process.env.PGPORT || '55432', 10);
const HOST = 'http://127.0.0.1:' + PORT;
const APP_ID = 'picbox';
const CLIENT_KEY = 'picbox-client';
const MASTER_KEY = process.env.PICBOX_MASTER_KEY || 'picbox-master-local';
const READY = path.join(__dirname, 'data', 'seeded');

process.chdir(__dirname);
fs.mkdirSync(path.join(__dirname, 'data', 'files'), { recursive: true });
try { fs.unlinkSync(READY); } catch (e) { /* not there */ }

async function main() {
  const server = new ParseServer({
    appId: APP_ID,
    clientKey: CLIENT_KEY,
    restAPIKey: CLIENT_KEY,
    masterKey: MASTER_KEY,
    masterKeyIps: ['127.0.0.1', '::1'],
    databaseURI: 'postgres://postgres@127.0.0.1:' + PGPORT + '/picbox',
    serverURL: HOST + '/parse',
    publicServerURL: HOST + '/parse',
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    // FSFilesAdapter writes under ./files/<subdir>; this puts uploads in data/files.
    filesAdapter: new FSFilesAdapter({ filesSubDirectory: '../data/files' }),
    allowClientClassCreation: true,
    enableAnonymousUsers: true,
    // Profiles are public: the app opens other users' profiles (_User fetch by id).
    enforcePrivateUsers: false,
    auth: require('./lib/auth'),
    logsFolder: process.env.PARSE_SERVER_LOGS_FOLDER || path.join(__dirname, 'logs'),
    logLevel: 'warn',
    // Options whose defaults are changing, set so the server does not warn at every start.
    readOnlyMasterKeyIps: ['127.0.0.1', '::1'],
    requestComplexity: { includeDepth: 10, includeCount: 100, subqueryDepth: 10, queryDepth: 10, graphQLDepth: 20, graphQLFields: 200, batchRequestLimit: 100 },
    protectedFieldsOwnerExempt: true,
    protectedFieldsTriggerExempt: true,
    protectedFieldsSaveResponseExempt: true,
    installation: { duplicateDeviceTokenActionEnforceAuth: true },
    allowAggregationForReadOnlyMasterKey: false,
    fileUpload: { allowedFileUrlDomains: ['127.0.0.1'] },
    pages: { encodePageParamHeaders: true },
  });
  await server.start();

  const app = express();
  app.use('/parse', server.app);
  app.use('/content', require('./lib/content').router());
  app.use('/', require('./lib/providers').router());
  app.get('/', (req, res) => res.type('text/plain').send('picbox stand-in backend: /parse/ and /content/\n'));

  await new Promise((resolve) => app.listen(PORT, '127.0.0.1', resolve));
  console.log('listening on ' + HOST);
  const seeded = await require('./lib/seed').seedIfEmpty();
  console.log(seeded ? 'seed data loaded' : 'database already holds data');
  await require('./lib/seed').publicProfiles();
  fs.writeFileSync(READY, new Date().toISOString() + '\n');
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
